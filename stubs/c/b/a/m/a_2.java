/*
 * Stand-in for a base class of an obfuscated image library that no registry serves.
 */
package c.b.a.m;

public abstract class a_2 {
}
