/*
 * Serializable type that declares no fields besides its serialization version.
 */
package com.android.bean;

import java.io.Serializable;

public class Picture implements Serializable {

    private static final long serialVersionUID = 1L;

    // 应用不读取其字段
}
