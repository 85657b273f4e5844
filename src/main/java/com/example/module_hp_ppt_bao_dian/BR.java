/*
 * Numeric data-binding variable ids, mirrored by the mapper's InnerBrLookup table.
 */
package com.example.module_hp_ppt_bao_dian;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
