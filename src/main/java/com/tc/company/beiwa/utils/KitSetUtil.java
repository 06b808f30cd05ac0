/*
 * Declares an empty public class with no fields or methods.
 */
package com.tc.company.beiwa.utils;

public class KitSetUtil {
}
