/*
 * Subtracts, divides and rounds doubles through BigDecimal, so results follow decimal arithmetic
 * instead of binary arithmetic.
 */
package com.android.control.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点数运算（以十进制字符串构造BigDecimal，避免二进制误差）
 */
public class ArithTool {
    /** 默认保留的小数位数 */
    private static final int DEF_SCALE = 2;

    private ArithTool() {
    }

    /** 减法 v1 - v2 */
    public static double sub(double v1, double v2) {
        // valueOf goes through Double.toString, so sub(0.3, 0.1) yields 0.2 instead of plain
        // double's 0.19999999999999998.
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 除法 v1 / v2，结果四舍五入保留scale位小数 */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Rounding happens once, at the requested scale, so div(10, 3, 2) gives 3.33. A zero
        // divisor throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 四舍五入保留两位小数 */
    public static double round(double v) {
        return round(v, DEF_SCALE);
    }

    /** 四舍五入保留scale位小数 */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // HALF_UP rounds ties away from zero: round(2.345) is 2.35 and round(-2.345) is -2.35.
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
