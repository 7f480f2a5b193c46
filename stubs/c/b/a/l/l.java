/*
 * Stand-in for a class of an obfuscated image library that no registry serves.
 */
package c.b.a.l;

public class l {
    public interface b_2 {
    }
}
