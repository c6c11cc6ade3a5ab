/*
 * A public class with no fields, methods or declared supertype.
 */
package com.zalratec.vmnovel;

public class EmptyHolder  {
}
