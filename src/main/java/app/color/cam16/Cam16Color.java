/*
 * Converts colors between packed ARGB integers and a CAM16 appearance record holding hue, chroma,
 * lightness J and the uniform coordinates J*, a*, b*. fromRgb goes from ARGB to linearized RGB, to
 * XYZ, to cone responses, to adapted and compressed responses, to opponent axes, and from those to
 * hue, J and chroma. fromJch builds the same record from a given J, chroma and hue. toXyz runs the
 * inverse path under a ViewingConditions supplied by the caller and returns an ARGB int through
 * XyzColor.toArgb. Both factories read ViewingConditions.DEFAULT, so toXyz should be passed
 * DEFAULT to undo them.
 */
package app.color.cam16;

import android.graphics.Color;

import graphics.XyzColor;

public final class Cam16Color {
    /**
     * Uniform-space lightness derived from lightness as 1.7J / (1 + 0.007J); J of 100 gives about
     * 100.
     */
    public final float jstar;
    public final float chroma;
    /**
     * Cartesian a* of the uniform space: M* times the cosine of the hue.
     */
    public final float astar;
    /**
     * Hue angle in degrees; fromRgb wraps it into the range 0 up to but not including 360.
     */
    public final float hue;
    /**
     * CAM16 lightness J on a 0 to 100 scale, where 100 is the white of the viewing conditions.
     */
    public final float lightness;
    public final float bstar;

    /**
     * Takes J, chroma and hue in degrees and derives only the uniform coordinates. Colorfulness M
     * is chroma times flRoot, M* is its log-compressed form, and a*, b* place M* at the hue angle.
     * Chroma 0 gives M 0, M* 0 and a*, b* both 0 at any hue.
     */
    public static Cam16Color fromJch(float j, float chroma, float hueAngle) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float c = vc.c;
        double jFraction = j / 100.0;
        Math.sqrt(jFraction);
        float awPlus4 = vc.aw + 4.0F;
        float m = vc.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jFraction) * vc.c / awPlus4);
        // 43.85965 is 1 / 0.0228, so M* = ln(1 + 0.0228 M) / 0.0228; M of 0 maps to 0 and large M
        // grows only logarithmically.
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        // Degrees to radians: a hue of 90 gives pi/2, so a* is about 0 and b* equals M*.
        double hueRadians = 3.1415927F * hueAngle / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // jstar is the CAM16-UCS lightness; with j of 50 it is 85 divided by 1.35, about 63.
        return new Cam16Color(hueAngle, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * The result's hue, chroma and J come from the color's red, green and blue channels; alpha is
     * not read.
     */
    public static Cam16Color fromRgb(int color) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // Each 0 to 255 channel is linearized before the matrix products, because the matrices act
        // on linear values.
        float red = ColorMath.linearized(Color.red(color));
        float green = ColorMath.linearized(Color.green(color));
        float blue = ColorMath.linearized(Color.blue(color));
        // Each row of the matrix is dotted with (red, green, blue) in three accumulating steps,
        // giving x, y and z.
        float[][] srgbToXyz = ColorMath.mSrgb_To_Xyz;
        float[] xRow = srgbToXyz[0];
        float xr = xRow[0] * red;
        float xrg = xRow[1] * green + xr;
        float x = xRow[2] * blue + xrg;
        float[] yRow = srgbToXyz[1];
        float yr = yRow[0] * red;
        float yrg = yRow[1] * green + yr;
        float y = yRow[2] * blue + yrg;
        float[] zRow = srgbToXyz[2];
        float zr = red * zRow[0];
        float zrg = green * zRow[1] + zr;
        float z = blue * zRow[2] + zrg;
        // Applies the same row-by-column product to map XYZ to the cone responses l, m and s.
        float[][] xyzToLms = ColorMath.mXyz_To_Lms;
        float[] lRow = xyzToLms[0];
        float lx = lRow[0] * x;
        float lxy = lRow[1] * y + lx;
        float l = lRow[2] * z + lxy;
        float[] mRow = xyzToLms[1];
        float mx = mRow[0] * x;
        float mxy = mRow[1] * y + mx;
        float m = mRow[2] * z + mxy;
        float[] sRow = xyzToLms[2];
        float sx = x * sRow[0];
        float sxy = y * sRow[1] + sx;
        float s = z * sRow[2] + sxy;
        // rgbD scales each cone response by its own factor from the viewing conditions before
        // compression.
        float[] rgbD = vc.rgbD;
        float rD = rgbD[0] * l;
        float gD = rgbD[1] * m;
        float bD = rgbD[2] * s;
        float absRD = Math.abs(rD);
        float fl = vc.fl;
        // Nonlinear compression: f = (|x| * FL / 100)^0.42, then 400 f / (f + 27.13) with the sign
        // restored. f of 27.13 gives 200, and the magnitude stays below 400 however large x grows.
        float rAf = (float) Math.pow(absRD * fl / 100.0, 0.42);
        float gAf = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAf = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAf / (rAf + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAf / (gAf + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAf / (bAf + 27.13F);
        double bADouble = bA;
        // Opponent axes: redGreen = (11R - 12G + B) / 11 and yellowBlue = (R + G - 2B) / 9.
        // Neutral input with R = G = B gives 0 on both.
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float yellowBlue = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        // u = (20R + 20G + 21B) / 20 feeds the denominator of t; p2 = (40R + 20G + B) / 20 is the
        // achromatic response before nbb scaling.
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 returns -180 to 180 degrees, so negative results are wrapped up by 360; -90
        // becomes 270.
        float hueAngle = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hueAngle < 0.0F) {
            hueAngle += 360.0F;
        } else if (hueAngle >= 360.0F) {
            hueAngle -= 360.0F;
        }
        float hueRadians = 3.1415927F * hueAngle / 180.0F;
        float ac = p2 * vc.nbb;
        float aw = vc.aw;
        float c = vc.c;
        // J = 100 * (A / Aw)^(c * z); an achromatic response equal to the white's Aw gives J of
        // exactly 100.
        float j = (float) Math.pow(ac / aw, vc.z * c) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        // t multiplies the eccentricity factor (cos(h + 2) + 3.8) / 4 by 3846.1538 (50000 / 13),
        // nc, ncb and the opponent magnitude sqrt(a^2 + b^2), then divides by u + 0.305.
        float t = (float) (Math.cos((hueAngle < 20.14 ? 360.0F + hueAngle : hueAngle) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * vc.nc * vc.ncb * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        // alpha = t^0.9 * (1.64 - 0.29^n)^0.73, and chroma scales alpha by the square root of J /
        // 100.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float colorfulnessM = vc.flRoot * chroma;
        Math.sqrt(alpha * c / awPlus4);
        // Same M* compression as fromJch, so both factories produce matching a*, b* for the same
        // chroma and hue.
        float mstar = (float) Math.log(colorfulnessM * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = mstar * (float) Math.cos(hueRadiansDouble);
        float bstar = mstar * (float) Math.sin(hueRadiansDouble);
        return new Cam16Color(hueAngle, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Parameter order is hue, chroma, lightness, jstar, astar, bstar, which differs from the order
     * the fields are declared in; the factories pass hue first.
     */
    public Cam16Color(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
        this.lightness = lightness;
        this.chroma = chroma;
        this.hue = hue;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Inverts fromRgb step by step: recovers t and A from chroma and J, solves the opponent scale
     * gamma, rebuilds the compressed responses, decompresses them, removes rgbD and maps cone
     * responses back to XYZ.
     */
    public final int toXyz(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double lightnessDouble;
        float alpha;
        // Zero chroma or zero lightness skips the division and gives alpha 0, which avoids
        // dividing by zero.
        if (chroma != 0.0 && (lightnessDouble = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Undoes alpha = t^0.9 * (1.64 - 0.29^n)^0.73 by dividing out the second factor and
        // raising to 1 / 0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverse of J = 100 * (A / Aw)^(c * z): A = Aw * (J / 100)^(1 / (c * z)); J of 100 gives
        // A = Aw.
        float jRoot = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float ac = viewingConditions.aw * jRoot;
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the scale that turns (cos h, sin h) into the opponent values a and b consistent
        // with p2, t and the eccentricity term p1; t of 0 gives gamma 0, a neutral color.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float aComp = hCos * gamma;
        float bComp = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // These three linear combinations of p2, a and b, each divided by 1403, recover the
        // compressed responses.
        float rA = (288.0F * bComp + (451.0F * aComp + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * aComp - 261.0F * bComp) / 1403.0F;
        float bA = (p2Scaled - aComp * 220.0F - bComp * 6300.0F) / 1403.0F;
        // Inverse compression: |x| * 27.13 / (400 - |x|), floored at 0, raised to 1 / 0.42 (2.381)
        // and scaled by 100 / FL with the sign restored; |x| of 200 gives a base of 27.13.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float flInverse = 100.0F / viewingConditions.fl;
        float rC = rSign * flInverse * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flInverse * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flInverse * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD removes the per-channel adaptation that fromRgb applied.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // Cone responses go back to XYZ through the inverse matrix, and XyzColor.toArgb packs the
        // result.
        float[][] lmsToXyz = ColorMath.mLms_To_Xyz;
        float[] xRow = lmsToXyz[0];
        float xr = xRow[0] * rF;
        float xrg = xRow[1] * gF + xr;
        float x = xRow[2] * bF + xrg;
        float[] yRow = lmsToXyz[1];
        float yr = yRow[0] * rF;
        float yrg = yRow[1] * gF + yr;
        float y = yRow[2] * bF + yrg;
        float[] zRow = lmsToXyz[2];
        float zr = rF * zRow[0];
        float zrg = gF * zRow[1] + zr;
        return XyzColor.toArgb(x, y, bF * zRow[2] + zrg);
    }
}
