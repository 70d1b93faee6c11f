/*
 * Immutable triple of int values whose equality, hash and text form all cover the three fields.
 */
package app.model2;

public final class EffectPreset {
    public final int imageHabit;
    public final int backgroundHabit;
    public final int nameHabit;

    public EffectPreset(int i, int i2, int i3) {
        this.imageHabit = i;
        this.backgroundHabit = i2;
        this.nameHabit = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectPreset)) {
            return false;
        }
        EffectPreset audioEffectPremiumUserHabit = (EffectPreset) obj;
        // Two presets are equal only when all three fields match.
        if (this.imageHabit != audioEffectPremiumUserHabit.imageHabit || this.backgroundHabit != audioEffectPremiumUserHabit.backgroundHabit || this.nameHabit != audioEffectPremiumUserHabit.nameHabit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For fields 1, 2 and 3 the hash is ((1*31)+2)*31+3 = 1026, so equal presets always hash
        // alike.
        return (((this.imageHabit * 31) + this.backgroundHabit) * 31) + this.nameHabit;
    }

    @Override
    public final String toString() {
        // Fields 1, 2 and 3 print as UserHabit(imageHabit=1, backgroundHabit=2, nameHabit=3).
        StringBuilder sb = new StringBuilder("UserHabit(imageHabit=");
        sb.append(this.imageHabit);
        sb.append(", backgroundHabit=");
        sb.append(this.backgroundHabit);
        sb.append(", nameHabit=");
        return sb.append(this.nameHabit).append(')').toString();
    }
}
