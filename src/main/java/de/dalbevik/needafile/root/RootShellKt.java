package de.dalbevik.needafile.root;

import java.util.List;

import unnamed.CollectionFactory;
import unnamed.RegexPattern;

public final class RootShellKt {
    static final long DELETE_TIMEOUT_SECONDS = 300;
    static final long SHORT_TIMEOUT_SECONDS = 60;
    static final long READER_GRACE_MILLIS = 5000;
    private static final String ROOT_UID = "0";
    private static final String READ_ONLY = "ro";
    private static final String TYPE_FOLDER = "d";
    private static final String TYPE_FILE = "f";
    private static final char FIELD_SEPARATOR = '/';
    private static final char NUL = '\u0000';
    static final int LISTING_FIELDS = 5;
    static final int MOUNT_FIELDS = 4;
    private static final String SU = "su";
    private static final String ROOT = "/";
    private static final String ID_SCRIPT = "id -u";
    private static final String PROC_MOUNTS = "/proc/mounts";
    private static final String DONE_MARKER = "ok ";
    static final int BUFFER_SIZE = 8 * 1024;
    static final int MAX_ERROR_BYTES = 4 * 1024;
    static final List<String> SU_DIRECTORIES = CollectionFactory.listOf(new String[]{"/system/bin", "/system/xbin",
            "/sbin", "/su/bin", "/system/sbin", "/vendor/bin", "/debug_ramdisk", "/data/adb/ksu/bin", "/data/adb/ap/bin"});
    static final List<String> NEVER_REMOUNTED = CollectionFactory.listOf(new String[]{"/storage", "/sdcard", "/data/media"});
    static final RegexPattern OCTAL_ESCAPE = new RegexPattern("\\\\([0-7]{3})");
    /**
     * Lists directory $p, one line per entry as type/size/mtime/children/name.
     * $h = 1 includes hidden entries, $z = 1 reports file sizes.
     */
    static final String LIST_SCRIPT =
            "nl='\n'\n" +
            "if [ -n \"${KSH_VERSION:-}\" ]; then\n" +
            "    emit() { print -r -- \"$1\"; }\n" +
            "else\n" +
            "    emit() { printf '%s\\n' \"$1\"; }\n" +
            "fi\n" +
            "count_children() {\n" +
            "    d=$1\n" +
            "    set -- \"$d\"/*\n" +
            "    if [ -e \"$1\" ] || [ -L \"$1\" ]; then c=$#; else c=0; fi\n" +
            "    [ \"$h\" = 1 ] || return 0\n" +
            "    for e in \"$d\"/.*; do\n" +
            "        case ${e##*/} in .|..) continue ;; esac\n" +
            "        if [ -e \"$e\" ] || [ -L \"$e\" ]; then c=$((c + 1)); fi\n" +
            "    done\n" +
            "}\n" +
            "[ -d \"$p/\" ] || exit 2\n" +
            "ls -a -- \"$p/\" > /dev/null || exit 3\n" +
            "if [ \"$h\" = 1 ]; then set -- \"$p\"/* \"$p\"/.*; else set -- \"$p\"/*; fi\n" +
            "stat -L -c '%s/%Y/%n' -- \"$@\" 2> /dev/null | {\n" +
            "    IFS= read -r l || l=\n" +
            "    for f; do\n" +
            "        s=\n" +
            "        m=\n" +
            "        if [ \"${l#*/*/}\" = \"${f%%$nl*}\" ]; then\n" +
            "            s=${l%%/*}\n" +
            "            m=${l#*/}\n" +
            "            m=${m%%/*}\n" +
            "            rest=$f\n" +
            "            while [ \"${rest#*$nl}\" != \"$rest\" ]; do\n" +
            "                rest=${rest#*$nl}\n" +
            "                IFS= read -r l || l=\n" +
            "            done\n" +
            "            IFS= read -r l || l=\n" +
            "        fi\n" +
            "        n=${f##*/}\n" +
            "        case $n in .|..|*\"$nl\"*) continue ;; esac\n" +
            "        if [ -z \"$m\" ]; then\n" +
            "            case $f in \"$p/*\"|\"$p/.*\") [ -e \"$f\" ] || [ -L \"$f\" ] || continue ;; esac\n" +
            "            if r=$(stat -c '%s/%Y' -- \"$f\" 2> /dev/null); then\n" +
            "                s=${r%%/*}\n" +
            "                m=${r#*/}\n" +
            "            else\n" +
            "                s=0\n" +
            "                m=0\n" +
            "            fi\n" +
            "        fi\n" +
            "        [ \"$z\" = 1 ] || s=0\n" +
            "        if [ -d \"$f\" ]; then\n" +
            "            count_children \"$f\"\n" +
            "            emit \"d/0/$m/$c/$n\"\n" +
            "        else\n" +
            "            emit \"f/$s/$m/0/$n\"\n" +
            "        fi\n" +
            "    done\n" +
            "}\n" +
            "exit 0";
}
