package com.selrofen.nostra_login;

/**
 * Bindable property ids of this module. The layouts declare no variables, so only _all (0) is
 * used, as the DataBinderMapperImpl key lookup names it.
 */
public class BR {
  public static final int _all = 0;
}
