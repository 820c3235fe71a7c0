package com.bumptech.glide;

/**
 * One app: l is its package and k its activity class. With l null, k is a package whose launch
 * intent starts it.
 */
public final class k_2 {
    public String k;
    public String l;
    public boolean i;
}
