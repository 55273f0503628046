/*
 * Computes one theme value per call for a colour scheme, chosen by a kind byte. Depending on the
 * kind, the result is a tone number, one of the scheme's palettes, a contrast curve or a colour
 * from a shared default set. Only the kinds that read the scheme cast the argument to ThemeScheme;
 * the rest ignore it. The caller must know what type each kind returns, because the boxed result
 * type varies.
 */
package unnamed;

public final class ThemeValueGetter implements UnaryFunction {
    /**
     * Kinds 0 to 28 have their own branches. Any other value falls to the default branch, which
     * returns ContrastCurve(4.5, 7, 11, 21).
     */
    public final byte kind;

    public ThemeValueGetter(byte kind) {
        this.kind = kind;
    }

    /**
     * The rules argument is not stored; this constructor only fixes the kind at 6.
     */
    public ThemeValueGetter(SchemeColorRules rules) {
        kind = 6;
    }

    @Override
    public final Object invoke(Object o) {
        // These locals are shared fallback tones. Each case returns at once, so a value
        // overwritten in one case never leaks into another.
        byte kind = this.kind;
        SchemeVariant monochrome = SchemeVariant.MONOCHROME;
        double tone30 = 30.0;
        double tone40 = 40.0;
        double tone10 = 10.0;
        double tone0 = 0.0;
        double tone100 = 100.0;
        SchemeColorSet colors = SchemeColorSets.defaults;
        switch (kind) {
            case 0: {
                ThemeScheme scheme = (ThemeScheme) o;
                // Kinds 0 and 18 both give tone 80 for dark schemes and 40 for light ones.
                return scheme.isDark ? 80.0 : tone40;
            }
            case 1: {
                ThemeScheme scheme = (ThemeScheme) o;
                // Kind 1 gives tone 100 for monochrome schemes and 10 for every other variant.
                return scheme.variant == monochrome ? 100.0 : tone10;
            }
            case 2:
                return colors.background();
            case 3:
                return colors.secondBackground();
            case 4:
                return new ContrastCurve(4.5, 7.0, 11.0, 21.0);
            case 5: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.tertiaryPalette;
            }
            case 6: {
                ThemeScheme scheme = (ThemeScheme) o;
                boolean isDark = scheme.isDark;
                // Kind 6 works as follows. A monochrome scheme gives 60 when dark and 49 when
                // light. A non-fidelity scheme gives 30 when dark and 90 when light. A fidelity
                // scheme uses the tone that ColorAppearance measures for the tertiary palette
                // colour at the source colour's tone.
                if (scheme.variant == monochrome) {
                    if (isDark) {
                        tone30 = 60.0;
                    } else {
                        tone30 = 49.0;
                    }
                } else if (!SchemeColorRules.isFidelity(scheme)) {
                    if (!isDark) {
                        tone30 = 90.0;
                    }
                } else {
                    tone30 = ColorAppearance.fromArgb(scheme.tertiaryPalette.argbAtTone(scheme.sourceColor.tone)).tone;
                }
                return tone30;
            }
            case 7:
                return new ContrastCurve(1.0, 1.0, 3.0, 4.5);
            case 8:
                return new ContrastCurve(3.0, 4.5, 7.0, 7.0);
            case 9: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.neutralVariantPalette;
            }
            case 10: {
                ThemeScheme scheme = (ThemeScheme) o;
                // Kind 10 gives 80 for light schemes and 30 for dark ones.
                return !scheme.isDark ? 80.0 : tone30;
            }
            case 11:
                return 0.0;
            case 12:
                return new ContrastCurve(1.0, 1.0, 3.0, 4.5);
            case 13: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.neutralPalette;
            }
            case 14: {
                ThemeScheme scheme = (ThemeScheme) o;
                // Kind 14 gives 100 for light schemes. For dark schemes it interpolates by
                // contrast level: 4 up to level 0, then 4 to 2 over 0 to 0.5, then 2 to 0 over 0.5
                // to 1. For example, level 0.25 gives fraction 0.5 and 0.5*4 + 0.5*2 = 3. At level
                // 1 or above no branch runs, and tone0 keeps its initial 0.
                if (scheme.isDark) {
                    // Linear interpolation between the tones set for contrast levels -1, 0, 0.5 and 1
                    double contrast = scheme.contrastLevel;
                    if (contrast <= -1.0) {
                        tone0 = 4.0;
                    } else {
                        double fromPart;
                        double toPart;
                        if (contrast < 0.0) {
                            double fraction = (contrast - -1.0) / 1.0;
                            fromPart = (1.0 - fraction) * 4.0;
                            toPart = fraction * 4.0;
                            tone0 = toPart + fromPart;
                        } else if (contrast < 0.5) {
                            double fraction = (contrast - 0.0) / 0.5;
                            fromPart = (1.0 - fraction) * 4.0;
                            toPart = fraction * 2.0;
                            tone0 = toPart + fromPart;
                        } else if (contrast < 1.0) {
                            double fraction = (contrast - 0.5) / 0.5;
                            fromPart = (1.0 - fraction) * 2.0;
                            toPart = fraction * 0.0;
                            tone0 = toPart + fromPart;
                        }
                    }
                    tone100 = tone0;
                }
                return tone100;
            }
            case 15: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.neutralPalette;
            }
            case 16: {
                ThemeScheme scheme = (ThemeScheme) o;
                double result;
                // Kind 16 gives 6 for dark schemes. For light schemes it gives 87 up to level 0,
                // then falls from 87 to 80 over 0 to 0.5 and from 80 to 75 over 0.5 to 1, and
                // stays at 75 from level 1 up. For example, level 0.75 gives 0.5*80 + 0.5*75 =
                // 77.5.
                if (scheme.isDark) {
                    result = 6.0;
                } else {
                    // Linear interpolation between the tones set for contrast levels -1, 0, 0.5 and 1
                    double contrast = scheme.contrastLevel;
                    if (contrast <= -1.0) {
                        result = 87.0;
                    } else {
                        double fromPart;
                        double toPart;
                        if (contrast < 0.0) {
                            double fraction = (contrast - -1.0) / 1.0;
                            fromPart = (1.0 - fraction) * 87.0;
                            toPart = fraction * 87.0;
                            result = toPart + fromPart;
                        } else if (contrast < 0.5) {
                            double fraction = (contrast - 0.0) / 0.5;
                            fromPart = (1.0 - fraction) * 87.0;
                            toPart = fraction * 80.0;
                            result = toPart + fromPart;
                        } else if (!(contrast < 1.0)) {
                            result = 75.0;
                        } else {
                            double fraction = (contrast - 0.5) / 0.5;
                            fromPart = (1.0 - fraction) * 80.0;
                            toPart = fraction * 75.0;
                            result = toPart + fromPart;
                        }
                    }
                }
                return result;
            }
            case 17: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.errorPalette;
            }
            case 18: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.isDark ? 80.0 : tone40;
            }
            case 19:
                return new ContrastCurve(3.0, 4.5, 7.0, 7.0);
            case 20: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.secondaryPalette;
            }
            case 21: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.neutralPalette;
            }
            case 22:
                // Kinds 11 and 22 return fixed tones without reading the argument.
                return 10.0;
            case 23:
                return colors.altBackground();
            case 24:
                return colors.altSecondBackground();
            case 25:
                return new ContrastCurve(4.5, 7.0, 11.0, 21.0);
            case 26: {
                ThemeScheme scheme = (ThemeScheme) o;
                return scheme.errorPalette;
            }
            case 27: {
                ThemeScheme scheme = (ThemeScheme) o;
                // Kind 27 gives 20 for dark schemes and 100 for light ones.
                return scheme.isDark ? 20.0 : tone100;
            }
            case 28:
                return colors.baseBackground();
            default:
                return new ContrastCurve(4.5, 7.0, 11.0, 21.0);
        }
    }
}
