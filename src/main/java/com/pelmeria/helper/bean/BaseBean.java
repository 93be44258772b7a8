/*
 * Empty class with no fields or methods.
 */
package com.pelmeria.helper.bean;

public class BaseBean {
}
