/*
 * Carries a photo's EXIF details from one image to another. Each tag in the fixed list that the
 * source holds is set on the target, and the target is then written out once. Tags the source
 * lacks are skipped, so the target keeps any value it already had for them.
 */
package de.dalbevik.needafile.viewer.image

import android.media.ExifInterface.TAG_APERTURE_VALUE
import android.media.ExifInterface.TAG_ARTIST
import android.media.ExifInterface.TAG_COPYRIGHT
import android.media.ExifInterface.TAG_DATETIME
import android.media.ExifInterface.TAG_DATETIME_DIGITIZED
import android.media.ExifInterface.TAG_DATETIME_ORIGINAL
import android.media.ExifInterface.TAG_EXPOSURE_TIME
import android.media.ExifInterface.TAG_F_NUMBER
import android.media.ExifInterface.TAG_FLASH
import android.media.ExifInterface.TAG_FOCAL_LENGTH
import android.media.ExifInterface.TAG_GPS_ALTITUDE
import android.media.ExifInterface.TAG_GPS_ALTITUDE_REF
import android.media.ExifInterface.TAG_GPS_DATESTAMP
import android.media.ExifInterface.TAG_GPS_LATITUDE
import android.media.ExifInterface.TAG_GPS_LATITUDE_REF
import android.media.ExifInterface.TAG_GPS_LONGITUDE
import android.media.ExifInterface.TAG_GPS_LONGITUDE_REF
import android.media.ExifInterface.TAG_GPS_TIMESTAMP
import android.media.ExifInterface.TAG_IMAGE_DESCRIPTION
import android.media.ExifInterface.TAG_ISO_SPEED_RATINGS
import android.media.ExifInterface.TAG_MAKE
import android.media.ExifInterface.TAG_MODEL
import android.media.ExifInterface.TAG_OFFSET_TIME_ORIGINAL
import android.media.ExifInterface.TAG_SOFTWARE
import android.media.ExifInterface.TAG_USER_COMMENT
import android.media.ExifInterface.TAG_WHITE_BALANCE
import androidx.exifinterface.media.ExifInterface

/**
 * The photo details an edit keeps: camera, exposure, dates, author and place. Size and orientation are left
 * out, because the edited pixels are stored upright at their own size.
 */
private val DETAIL_TAGS = listOf(
    TAG_MAKE, TAG_MODEL, TAG_SOFTWARE, TAG_ARTIST, TAG_COPYRIGHT, TAG_IMAGE_DESCRIPTION, TAG_USER_COMMENT,
    TAG_DATETIME, TAG_DATETIME_ORIGINAL, TAG_DATETIME_DIGITIZED, TAG_OFFSET_TIME_ORIGINAL,
    TAG_EXPOSURE_TIME, TAG_F_NUMBER, TAG_APERTURE_VALUE, TAG_ISO_SPEED_RATINGS, TAG_FOCAL_LENGTH, TAG_FLASH,
    TAG_WHITE_BALANCE, TAG_GPS_LATITUDE, TAG_GPS_LATITUDE_REF, TAG_GPS_LONGITUDE, TAG_GPS_LONGITUDE_REF,
    TAG_GPS_ALTITUDE, TAG_GPS_ALTITUDE_REF, TAG_GPS_DATESTAMP, TAG_GPS_TIMESTAMP,
)

/** Writes this image's photo details into [target] and saves it. */
internal fun ExifInterface.copyDetailsTo(target: ExifInterface) {
    // Only tags the source has are copied. A missing tag leaves the target's own value as it was
    // rather than clearing it, and setAttribute changes the target only in memory.
    for (tag in DETAIL_TAGS) getAttribute(tag)?.let { target.setAttribute(tag, it) }
    // One save after the loop writes all copied tags together; without it the target's file keeps
    // its old details. An IOException from saving reaches the caller.
    target.saveAttributes()
}
