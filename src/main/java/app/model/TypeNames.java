/*
 * Runtime-retained annotation carrying an array of name strings that can be read through
 * reflection.
 */
package app.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeNames {
    String[] names();
}
