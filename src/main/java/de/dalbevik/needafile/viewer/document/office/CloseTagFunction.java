/*
 * Turns a format tag name into its HTML closing tag, so "b" becomes "</b>", by calling
 * Converter.closeTag.
 */
package de.dalbevik.needafile.viewer.document.office;

import unnamed.BodyBuilder;

public final class CloseTagFunction implements BodyBuilder {
    @Override
    public final Object invoke(Object object) {
        return OdtReader.Converter.closeTag((String) object);
    }
}
