/*
 * Assigns integer ids to bindable properties: _all is zero and data is one.
 */
package com.example.module_hp_ppt_mu_ban;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
