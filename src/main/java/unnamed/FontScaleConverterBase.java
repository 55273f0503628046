package unnamed;

/** Stands for the platform's FontScaleConverter (sp to dp and back). */
public interface FontScaleConverterBase extends android.content.res.FontScaleConverter {
}
