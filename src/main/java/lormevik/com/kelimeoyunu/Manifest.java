/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package lormevik.com.kelimeoyunu;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lormevik.com.kelimeoyunu.permission.C2D_MESSAGE";
    }
}
