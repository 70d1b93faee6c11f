/*
 * Holds constant int arrays of attribute resource ids, each named by how many ids it carries, plus
 * several empty arrays. The class is abstract and declares no methods, so its only use is as a
 * static holder whose fields other code reads directly.
 */
package res.styleable;

public abstract class StyleableAttrs {
    /**
     * Each empty array is its own instance, so two empty fields are equal in contents but not in
     * reference.
     */
    public static final int[] emptyAttrs0 = new int[0];
    public static final int[] singleIdAttrs = {16842931};
    public static final int[] singleIdAttrs2 = {16843071};
    /**
     * Entries in every non-empty array here are in ascending numeric order, small ids first and
     * larger ids after them.
     */
    public static final int[] sixIdAttrs = {2130968674, 2130968681, 2130968845, 2130969196, 2130969923, 2130970083};
    public static final int[] emptyAttrs1 = new int[0];
    public static final int[] fourIdAttrs = {16843033, 2130969887, 2130970066, 2130970067};
    public static final int[] fourIdAttrs2 = {16843074, 2130970059, 2130970060, 2130970061};
    public static final int[] sevenIdAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyAttrs2 = new int[0];
    public static final int[] emptyAttrs3 = new int[0];
    public static final int[] oneIdAttrs = {2130968636};
    public static final int[] fourIdAttrs3 = {16843016, 2130968784, 2130968785, 2130968786};
    public static final int[] fourIdAttrs4 = {16843015, 2130968750, 2130968760, 2130968761};
    public static final int[] emptyAttrs4 = new int[0];
    public static final int[] twoIdAttrs = {16843436, 16843437};
    public static final int[] sixIdAttrs2 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyAttrs5 = new int[0];
    public static final int[] emptyAttrs6 = new int[0];
    /**
     * An id may appear in more than one array: 16843126 is in both threeIdAttrs and fiveIdAttrs,
     * and 16842960 is in both sixIdAttrs2 and threeIdAttrs3.
     */
    public static final int[] threeIdAttrs = {16843126, 16843465, 2130969634};
    public static final int[] twoIdAttrs2 = {2130969636, 2130969643};
    public static final int[] fiveIdAttrs = {16842930, 16843126, 16843131, 16843362, 2130969673};
    public static final int[] emptyAttrs7 = new int[0];
    public static final int[] emptyAttrs8 = new int[0];
    public static final int[] emptyAttrs9 = new int[0];
    public static final int[] fiveIdAttrs2 = {16842752, 16842970, 2130969638, 2130969641, 2130970039};
    public static final int[] threeIdAttrs2 = {16842964, 2130968683, 2130968684};
    public static final int[] threeIdAttrs3 = {16842960, 16842994, 16842995};
}
