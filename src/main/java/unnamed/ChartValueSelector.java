/*
 * Returns one value for each kind code: a palette, a tone number, a PaddingBox built from four
 * constants, or a default background. Kinds that read the argument cast it to ChartState, so any
 * other object throws ClassCastException. The remaining kinds ignore the argument. Tone rules
 * branch on dark mode, on the MONOCHROME mode and, for some kinds, on the contrast level.
 */
package unnamed;

public final class ChartValueSelector implements BodyBuilder {
    public final byte kind;

    public ChartValueSelector(byte kind) {
        this.kind = kind;
    }

    /**
     * Ignores its ChartUtils argument and always selects kind 4.
     */
    public ChartValueSelector(ChartUtils utils) {
        this.kind = 4;
    }

    @Override
    public final Object invoke(Object obj) {
        ChartDefaults defaults = ChartDefaultsProvider.defaults;
        ColorMode monochrome = ColorMode.MONOCHROME;
        // Kinds below 0 or above 28 reach the default branch, which also needs a ChartState
        // argument.
        switch (this.kind) {
            case 0:
                return defaults.primaryBackground();
            case 1:
                return defaults.secondaryBackground();
            case 2:
                // Kinds 2, 23 and 27 build equal boxes, as do kinds 5 and 10, and kinds 6 and 17.
                return new PaddingBox(4.5d, 7.0d, 11.0d, 21.0d);
            case 3: {
                ChartState state = (ChartState) obj;
                return state.primaryPalette;
            }
            case 4: {
                ChartState state = (ChartState) obj;
                boolean dark = state.isDark;
                double tone = 30.0d;
                // Monochrome is checked first, by identity, and gives 60 in dark mode or 49 in
                // light mode. Otherwise a state that does not follow its source color gets 30 dark
                // or 90 light. A state that does follow it takes the adjusted tone of its primary
                // palette at the source tone.
                if (state.mode == monochrome) {
                    tone = dark ? 60.0d : 49.0d;
                } else if (!ChartUtils.followsSourceColor(state)) {
                    if (!dark) {
                        tone = 90.0d;
                    }
                } else {
                    tone = ChartMath.adjust(state.primaryPalette.colorAt(state.sourceColor.tone)).tone;
                }
                return Double.valueOf(tone);
            }
            case 5:
                return new PaddingBox(1.0d, 1.0d, 3.0d, 4.5d);
            case 6:
                return new PaddingBox(3.0d, 4.5d, 7.0d, 7.0d);
            case 7: {
                ChartState state = (ChartState) obj;
                return state.neutralVariantPalette;
            }
            case 8: {
                ChartState state = (ChartState) obj;
                return Double.valueOf(!state.isDark ? 80.0d : 30.0d);
            }
            case 9:
                return Double.valueOf(0.0d);
            case 10:
                return new PaddingBox(1.0d, 1.0d, 3.0d, 4.5d);
            case 11: {
                ChartState state = (ChartState) obj;
                return state.neutralPalette;
            }
            case 12: {
                ChartState state = (ChartState) obj;
                double tone = 100.0d;
                // Light mode keeps 100. Dark mode holds 4 for any contrast up to 0, then falls to
                // 0 at contrast 1 and above.
                if (state.isDark) {
                    double contrast = state.contrast;
                    tone = 4.0d;
                    // Interpolates linearly between the tones set at contrast -1, 0, 0.5 and 1
                    if (!(contrast <= -1.0d)) {
                        if (contrast < 0.0d) {
                            // Both ends of this range are 4, so every negative contrast yields 4.
                            double t = (contrast - -1.0d) / 1.0d;
                            tone = t * 4.0d + (1.0d - t) * 4.0d;
                        } else if (contrast < 0.5d) {
                            // For contrast 0.25, t = 0.5 and tone = 0.5*2 + 0.5*4 = 3.
                            double t = (contrast - 0.0d) / 0.5d;
                            tone = t * 2.0d + (1.0d - t) * 4.0d;
                        } else if (!(contrast < 1.0d)) {
                            tone = 0.0d;
                        } else {
                            double t = (contrast - 0.5d) / 0.5d;
                            tone = t * 0.0d + (1.0d - t) * 2.0d;
                        }
                    }
                }
                return Double.valueOf(tone);
            }
            case 13: {
                ChartState state = (ChartState) obj;
                return state.neutralPalette;
            }
            case 14: {
                ChartState state = (ChartState) obj;
                double tone;
                // Dark mode is fixed at 6. Light mode holds 87 for contrast up to 0, then falls to
                // 75 as contrast rises to 1.
                if (state.isDark) {
                    tone = 6.0d;
                } else {
                    double contrast = state.contrast;
                    if (contrast <= -1.0d) {
                        tone = 87.0d;
                    } else if (contrast < 0.0d) {
                        double t = (contrast - -1.0d) / 1.0d;
                        tone = t * 87.0d + (1.0d - t) * 87.0d;
                    } else if (contrast < 0.5d) {
                        double t = (contrast - 0.0d) / 0.5d;
                        tone = t * 80.0d + (1.0d - t) * 87.0d;
                    } else if (!(contrast < 1.0d)) {
                        tone = 75.0d;
                    } else {
                        // For contrast 0.75, t = 0.5 and tone = 0.5*75 + 0.5*80 = 77.5.
                        double t = (contrast - 0.5d) / 0.5d;
                        tone = t * 75.0d + (1.0d - t) * 80.0d;
                    }
                }
                return Double.valueOf(tone);
            }
            case 15: {
                ChartState state = (ChartState) obj;
                return state.errorPalette;
            }
            case 16: {
                ChartState state = (ChartState) obj;
                return Double.valueOf(state.isDark ? 80.0d : 40.0d);
            }
            case 17:
                return new PaddingBox(3.0d, 4.5d, 7.0d, 7.0d);
            case 18: {
                ChartState state = (ChartState) obj;
                return state.tertiaryPalette;
            }
            case 19: {
                ChartState state = (ChartState) obj;
                return state.neutralPalette;
            }
            case 20:
                return Double.valueOf(10.0d);
            case 21:
                return defaults.tertiaryBackground();
            case 22:
                return defaults.quaternaryBackground();
            case 23:
                return new PaddingBox(4.5d, 7.0d, 11.0d, 21.0d);
            case 24: {
                ChartState state = (ChartState) obj;
                return state.errorPalette;
            }
            case 25: {
                ChartState state = (ChartState) obj;
                return Double.valueOf(state.isDark ? 20.0d : 100.0d);
            }
            case 26:
                return defaults.defaultBackground();
            case 27:
                return new PaddingBox(4.5d, 7.0d, 11.0d, 21.0d);
            case 28: {
                ChartState state = (ChartState) obj;
                return state.primaryPalette;
            }
            // Monochrome gives 90 in dark mode or 25 in light mode; every other mode gives 80 dark
            // or 40 light.
            default: {
                ChartState state = (ChartState) obj;
                boolean dark = state.isDark;
                double tone = 40.0d;
                if (state.mode == monochrome) {
                    tone = dark ? 90.0d : 25.0d;
                } else if (dark) {
                    tone = 80.0d;
                }
                return Double.valueOf(tone);
            }
        }
    }
}
