/*
 * Declares an empty public interface with no methods or constants.
 */
package com.pelmeria.helper.netdata.api;

/**
 * Implementing it requires no methods.
 */
public interface CacheProviders
{
}
