/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.obvofen.event.options;

public class DataOptionSingle {
}
