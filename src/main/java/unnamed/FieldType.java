/*
 * Lists field kinds, each with a default value; ENUM and MESSAGE default to null.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(0f),
  DOUBLE(0d),
  BOOLEAN(Boolean.FALSE),
  STRING(""),
  BYTE_STRING(ImmutableBytes.EMPTY),
  ENUM(null),
  MESSAGE(null);

  public final Object defaultValue;

  FieldType(Serializable defaultValue) {
    this.defaultValue = defaultValue;
  }

}
