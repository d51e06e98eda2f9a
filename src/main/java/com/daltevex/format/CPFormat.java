/*
 * DecimalFormat built from a pattern; spinners rebuild their editor from its toPattern().
 */
package com.daltevex.format;

import java.text.DecimalFormat;

public class CPFormat extends DecimalFormat {
    public CPFormat(String pattern) {
        super(pattern);
    }
}
