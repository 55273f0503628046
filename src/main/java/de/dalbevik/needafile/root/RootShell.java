package de.dalbevik.needafile.root;

import de.dalbevik.needafile.core.FileEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.b3;
import unnamed.d41;
import unnamed.ee0;
import unnamed.f93;
import unnamed.fg3;
import unnamed.gg3;
import unnamed.h64;
import unnamed.hq0;
import unnamed.hs5;
import unnamed.ig2;
import unnamed.ig3;
import unnamed.ky1;
import unnamed.os5;
import unnamed.qa4;
import unnamed.th0;
import unnamed.tu1;
import unnamed.uh0;
import unnamed.uu2;
import unnamed.vg6;
import unnamed.vu2;
import unnamed.w50;
import unnamed.x53;
import unnamed.xl1;
import unnamed.xr1;
import unnamed.yf3;
import unnamed.yh0;

public final class RootShell {
    public static final int $stable = 0;
    public static final RootShell INSTANCE = new RootShell();
    private RootShell() {}

    private final String locateSu() {
        String pathEnv = System.getenv("PATH");
        if (pathEnv == null) {
            pathEnv = "";
        }
        Iterable<String> entries = hs5.z0(pathEnv, new char[]{':'}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (Object obj : entries) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        Iterable result = th0.I0(th0.X0(RootShellKt.SU_DIRECTORIES, arrayList));

        Object found;
        ArrayList destination = new ArrayList(uh0.y0(result));
        Iterator directories = result.iterator();
        while (directories.hasNext()) {
            Object directory = directories.next();
            destination.add(new File((String) directory, ""));
        }
        List<File> candidates = (List) destination;

        Iterator iterator = candidates.iterator();
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            File file = (File) found;
            if (file.isFile() && file.canExecute()) {
                break;
            }
        } while(true);

        File su = (File) found;
        return su != null ? su.getPath() : null;
    }

    private final ShellResult runAsRoot (String script, Long timeoutSeconds) throws IOException {
        String su = locateSu();
        List<String> cmd = h64.U(su != null ? su : "");
        return runShell$app(cmd, script, timeoutSeconds);
    }

    public final ShellResult runShell$app (List<String> arguments, String script, Long timeoutSeconds) throws IOException {
        //< arguments[0] = the executable, the rest its fixed arguments.
        //< script      = the shell statements to run.
        //< timeoutSeconds=upper bound on how long to wait;
        //                 >null< waits indefinitely.

        Process process = new ProcessBuilder(arguments).start();
        ByteArrayOutputStream stdoutOut = new ByteArrayOutputStream();
        ByteArrayOutputStream stderrOut = new ByteArrayOutputStream();
        Iterable<Thread> drainers = h64.V(new Thread[]{
            drain(process.getInputStream(), stdoutOut, Integer.MAX_VALUE),
            drain(process.getErrorStream(), stderrOut, RootShellKt.MAX_ERROR_BYTES)});
        String block = x53.n("{\n", script, "\n}\nexit\n");
        byte[] blockIn = block.getBytes(ee0.a);
        xr1.Q(
            new tu1(process, blockIn, (byte) 27),
            29);
        try {
            boolean finished;
            if (timeoutSeconds == null) {
                process.waitFor();
                finished = true;
            } else {
                finished = process.waitFor(timeoutSeconds, TimeUnit.SECONDS);
            }
            //< A shell that outlives the bound is killed here.
            if (!finished) process.destroyForcibly();
            Iterator iterator = drainers.iterator();
            while (iterator.hasNext()) {
                //< Reads run out on their own once the pipes close.
                Thread t = (Thread) iterator.next();
                t.join(RootShellKt.READER_GRACE_MILLIS);
            }
            Integer exit = finished ? process.exitValue() : null;
            return new ShellResult(
                exit, toUtf8(stdoutOut), toUtf8(stderrOut)
            );
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            InterruptedIOException io =
                new InterruptedIOException("Interrupted while waiting for the shell");
            io.initCause(e);
            throw io;
        } finally {
            try { process.getInputStream().close(); } catch (Throwable ignored) {}
            try { process.getErrorStream().close(); } catch (Throwable ignored) {}
        }
    }

    public final boolean isAvailable () {
        return locateSu() != null;
    }

    public final boolean requestAccess() {
        try {
            ShellResult result = runAsRoot("", RootShellKt.SHORT_TIMEOUT_SECONDS);
            return result.getCompleted() &&
                vu2.u(hs5.I0(result.getOutput()).toString(), "0");
        } catch (IOException e) {
            return false;
        }
    }

    private final String removablePath(String path) {
        String cleaned = cleanPath(path);
        return cleaned != null && !vu2.u(cleaned, "/") ? cleaned : null;
    }

    public final int delete(List<String> paths) {
        //< Removable paths only: '.', '..' and the device root are dropped
        //                        here, no change is ever built from them.
        List<String> targets = new ArrayList<>();
        for (String it : paths) {
            String target = removablePath(it);
            if (target != null) targets.add(target);
        }

        List<Change> changes = new ArrayList(uh0.y0(targets));

        Iterator iter = targets.iterator();

        while (iter.hasNext()) {
            String target = (String) iter.next();
            String quoted = shellQuote$app(target);
            String script =
                w50.j(d41.o("", quoted, "", quoted, ""), quoted, " ]");
            changes.add(new Change(script, h64.U(target)));
        }
        return applyChanges(changes, RootShellKt.DELETE_TIMEOUT_SECONDS);
    }

    private final int applyChanges(
        List<Change> changes,
        Long timeoutSeconds
    ) {
        if (changes.isEmpty()) return 0;

        ChangeRun outcome = runChanges(changes, th0.g1(h64.H(changes)), xl1.c, timeoutSeconds);
        if (outcome == null) return 0;
        Set<Integer> changed = th0.j1(outcome.getSucceeded());
        // A run that finished but missed some changes retries them once, with the
        // read-only mounts under their paths remounted read-write.
        if (!outcome.getCompleted() || changed.size() == changes.size()) return changed.size();
        String mounts = readMounts();
        if (mounts == null) return changed.size();

        List failedIndices = new ArrayList();
        Iterable indices = h64.H(changes);
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            Object index = indexIterator.next();
            if (!changed.contains(index)) {
                failedIndices.add(index);
            }
        }
        int capacity = yf3.V(uh0.y0(failedIndices));
        Map retryMounts = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator failedIterator = failedIndices.iterator();

        while(failedIterator.hasNext()) {
            Object index = failedIterator.next();
            Iterable touchedPaths = changes.get((Integer) index).getTouchedPaths();
            Collection remountPoints = new LinkedHashSet();
            Iterator pathIterator = touchedPaths.iterator();
            while(pathIterator.hasNext()) {
                String path = (String) pathIterator.next();
                String mountPoint = INSTANCE.readOnlyMountPoint$app(path, mounts);
                if (mountPoint != null) {
                    remountPoints.add(mountPoint);
                }
            }

            retryMounts.put(index, remountPoints);
        }

        Map retryPlan = new LinkedHashMap();
        Iterator entryIterator = retryMounts.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            if (!((Collection) entry.getValue()).isEmpty()) {
                retryPlan.put(entry.getKey(), entry.getValue());
            }
        }

        if (!retryPlan.isEmpty()) {
            List retry = th0.g1((Iterable) retryPlan.keySet());
            Iterable remountSets = (Iterable) retryPlan.values();
            Iterator setIterator = remountSets.iterator();

            Collection toRemount = new ArrayList();
            while(setIterator.hasNext()) {
                yh0.B0(toRemount, (Iterable) setIterator.next());
            }

            ChangeRun retryOutcome = runChanges(changes, retry, th0.k1(toRemount), timeoutSeconds);
            if (retryOutcome != null) {
                yh0.B0((Collection) changed, (Iterable) retryOutcome.getSucceeded());
            }
        }

        return changed.size();
    }

    private final ChangeRun runChanges (
        List<Change> changes, List<Integer> indices, Set<String> remountPaths,
        Long timeoutSeconds) {
        //< One su invocation; every change whose condition holds prints
        //< "ok" and its index.
        Set<String> mountPoints = remountPaths;
        String script;
        StringBuilder stringBuilder = new StringBuilder();

        for(Iterator mountIterator = mountPoints.iterator(); mountIterator.hasNext(); stringBuilder.append('\n')) {
            String mountPoint = (String) mountIterator.next();
            stringBuilder.append("mount -o rw,remount " + INSTANCE.shellQuote$app(mountPoint) + " 2> /dev/null");
        }

        Iterator indexIterator = indices.iterator();

        while(indexIterator.hasNext()) {
            int it = ((Number) indexIterator.next()).intValue();
            stringBuilder.append("" + ((Change) changes.get(it)).getCondition() + "; then echo ok " + it + "");
            stringBuilder.append('\n');
        }

        Iterator remountIterator = mountPoints.iterator();

        while(remountIterator.hasNext()) {
            String mountPoint = (String) remountIterator.next();
            stringBuilder.append("mount -o ro,remount " + INSTANCE.shellQuote$app(mountPoint) + " 2> /dev/null");
            stringBuilder.append('\n');
        }

        stringBuilder.append("exit 0");
        script = stringBuilder.toString();

        ShellResult result;
        try {
            result = this.runAsRoot(script, timeoutSeconds);
        } catch (IOException e) {
            return null;
        }

        Set targets = th0.k1((Iterable) indices);

        Iterable lines = hs5.z0(result.getOutput(), new char[]{'\n'}, 0, 6);
        Collection okLines = new ArrayList();
        Iterator lineIterator = lines.iterator();

        while(lineIterator.hasNext()) {
            Object line = lineIterator.next();
            if (os5.e0((String) line, "")) {
                okLines.add(line);
            }
        }

        List<Integer> okIndices = new ArrayList();
        Iterator okIterator = ((Iterable) okLines).iterator();

        while(okIterator.hasNext()) {
            CharSequence indexToken = (CharSequence) okIterator.next();
            Integer index = os5.f0(hs5.I0(hs5.v0(indexToken.toString(), "")).toString());
            if (index != null) {
                okIndices.add(index);
            }
        }

        LinkedHashSet succeeded = new LinkedHashSet();

        for (Object index : okIndices) {
           if (targets.contains(index)) {
              succeeded.add(index);
           }
        }

        return new ChangeRun(succeeded, result.getCompleted());
    }

    /** Reads the kernel's mount table, or returns null if it cannot be read. */
    private final String readMounts () {
        try { return ky1.Z(new File("/proc/mounts")); }
        catch (IOException e) { return null; }
    }

    private final String parentPath (String path) {
        String parent = hs5.F0(path, '/', path);
        return parent.length() == 0 ? "/" : parent;
    }

    public final int copyOrMove(
        List<String> sources,
        String destination,
        boolean move
    ) {
        String cleanedDestination = cleanPath(destination);
        if (cleanedDestination == null) return 0;
        String quotedDestination = shellQuote$app(cleanedDestination);
        String remove = move ? "" : "";

        List<String> origins = new ArrayList<>();
        for (String s : sources) {
            String origin = removablePath(s);
            if (origin != null) origins.add(origin);
        }

        // Sources already in the destination folder, and sources that are or
        // contain the destination, are skipped.
        List<String> collected = new ArrayList<>();
        for (String it : origins) {
            if (vu2.u(parentPath(it), cleanedDestination) ||
                cleanedDestination.equals(it) ||
                cleanedDestination.startsWith(it + "/")) {
                continue;
            }
            collected.add(it);
        }

        List<Change> changes = new ArrayList<>(uh0.y0(collected));
        for (String source : collected) {
            List<String> paths = (move ?
                h64.V(new String[]{source, cleanedDestination}) :
                h64.U(cleanedDestination));
            String quoted = shellQuote$app(source);
            String script =
                "" + quotedDestination + " ] && "
                    + remove + " " + quoted + " " + quotedDestination;
            changes.add(new Change(script, paths));
        }
        return applyChanges(changes, null);
    }

    public final boolean createFile(String path) {
        if (cleanPath(path) == null) return false;
        String cleaned = cleanPath(path);
        if (vu2.u(cleaned, "/")) cleaned = null;
        if (cleaned == null) return false;
        String target = cleaned;
        List<String> targets = h64.U(target);
        String script =
            x53.n("( set -C; : > ", shellQuote$app(target), " ) 2> /dev/null");
        /*< 'set -C' makes the redirect fail for an existing file instead
              of truncating it.                                          */
        boolean success = applyChanges(h64.U(new Change(script, targets)), RootShellKt.SHORT_TIMEOUT_SECONDS) == 1;
        return success;
    }

    public final boolean createFolder(String path) {
        if (cleanPath(path) == null) return false;
        String cleaned = cleanPath(path);
        if (vu2.u(cleaned, "/")) cleaned = null;
        if (cleaned == null) return false;
        String target = cleaned;
        String quoted = shellQuote$app(target);
        String script =
            x53.o("", quoted, "", quoted, " ]");
        boolean success = applyChanges(h64.U(new Change(script, h64.U(target))), RootShellKt.SHORT_TIMEOUT_SECONDS) == 1;
        return success;
    }

    public final List<FileEntry> list(String path, boolean hidden, boolean directoriesOnly) throws IOException {
        String cleaned = cleanPath(path);
        if (cleaned == null) {
            hq0.w("Not a usable folder path: " + path);
            return null;
        }
        ShellResult result = this.runAsRoot(this.listScript$app(cleaned, hidden, directoriesOnly), RootShellKt.SHORT_TIMEOUT_SECONDS);
        if (!result.getCompleted()) throw this.listingFailure(result, cleaned);
        return this.parseListing$app(result.getOutput(), cleaned, hidden);
    }

    private final IOException listingFailure (ShellResult result, String path) {
        String errors = result.getErrors();

        String cause = null;

        Iterator iterator = new f93(errors);
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                String candidate = trimLine((String)iterator.next());
                if (candidate.length() > 0) {
                    cause = candidate;
                    break;
                }
            }
        }

        String detail = result.getExitCode() == null ?
            x53.n("Reading ", path, " as root took too long") :
            cause != null ?
                d41.m("Can't read ", path, " as root: ", cause) :
                "Can't read " + path + " as root (exit code " + result.getExitCode() + ")";
        return new IOException(detail);
    }

    private final Thread drain(InputStream input, ByteArrayOutputStream sink, int cap) {
        return xr1.Q(
            new b3(input, cap, sink, (byte) 6),
            29
        );
    }

    public final String listScript$app(String path, boolean hiddenIncluded, boolean directoriesOnly) {
        String quotedPath = shellQuote$app(hs5.K0(path, '/'));
        String hiddenFlag = toFlag(hiddenIncluded);
        String directoriesFlag = toFlag(directoriesOnly);
        String script = "" + quotedPath + "" + hiddenFlag + "" + directoriesFlag + "\n" + RootShellKt.LIST_SCRIPT;
        return script;
    }

    public final List<FileEntry> parseListing$app(String output, String path, boolean hiddenIncluded) {
        String parent = hs5.K0(path, '/');
        Iterable<String> lines = hs5.z0(output, new char[]{}, 0, 6);
        List<FileEntry> entries = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            String line = (String) iterator.next();

            FileEntry entry = INSTANCE.parseEntry(line, parent, hiddenIncluded);
            if (entry != null) {
                entries.add(entry);
            }
        }

        return entries;
    }

    private final FileEntry parseEntry(String line, String parent, boolean hiddenIncluded) {
        List fields = hs5.z0(line, new char[]{}, RootShellKt.LISTING_FIELDS, 2);

        if (fields.size() != RootShellKt.LISTING_FIELDS) return null;
        String marker = (String)fields.get(0);
        boolean directory;
        if (vu2.u(marker, "")) directory = true;
        else if (!vu2.u(marker, "")) return null;
        else directory = false;

        Long size = os5.g0((String)fields.get(1));
        if (size == null) return null;
        long sizeValue = size;

        Long modified = os5.g0((String)fields.get(2));
        if (modified == null) return null;
        long modifiedSeconds = modified;

        Integer mode = os5.f0((String)fields.get(3));
        if (mode == null) return null;
        int modeValue = mode;
        /*< Names that cannot be addressed are skipped, and hidden ones
              unless they were asked for. */
        String name = (String)fields.get(4);
        if (name.length() != 0 && !name.equals(".") && !name.equals("..")
            && !hs5.i0(name, '/')
            && (hiddenIncluded || !hs5.A0(name, '.'))
        ) {
            FileEntry entry = new FileEntry(x53.v(parent, "/", name), name, directory, modeValue, sizeValue, TimeUnit.SECONDS.toMillis(modifiedSeconds), false);
            return entry;
        } else {
            return null;
        }
    }

    public final String readOnlyMountPoint$app (String path, String mounts) {
        List<String> never = RootShellKt.NEVER_REMOUNTED;
        //< Paths on or under these are never remounted.
        if (never == null || !never.isEmpty()) {
            Iterator neverIterator = never.iterator();
            while (neverIterator.hasNext()) {
                String protectedPath = (String)neverIterator.next();
                if (!path.equals(protectedPath)) {
                    if (!path.startsWith(protectedPath + "/")) {
                        continue;
                    }
                }

                return null;
            }
        }

        String best = null;

        boolean readOnly = false;

        List mountLines = hs5.z0(mounts, new char[]{}, 0, 6);

        Iterator lineIterator = mountLines.iterator();

        while (lineIterator.hasNext()) {
            String mountLine = (String)lineIterator.next();

            Iterable fields = hs5.z0(mountLine, new char[]{}, 0, 6);

            Collection nonEmptyFields = new ArrayList();
            Iterator fieldIterator = fields.iterator();

            while (fieldIterator.hasNext()) {
                Object field = fieldIterator.next();
                if (((String) field).length() > 0) nonEmptyFields.add(field);
            }

            List parts = (List)nonEmptyFields;
            if (parts.size() >= RootShellKt.MOUNT_FIELDS) {
                String mountPoint = unescapeMountField((String)parts.get(1));
                if (vu2.u(mountPoint, "/") || path.equals(mountPoint) || path.startsWith(mountPoint + "/")) {
                    String b = best;
                    int bestLength = b != null ? b.length() : 0;
                    /*< The longest matching mount point decides. */
                    if (mountPoint.length() >= bestLength) {
                        best = mountPoint;
                        readOnly = hs5.z0((CharSequence)parts.get(3), new char[]{','}, 0, 6).contains("");
                    }
                }
            }
        }

        String winner = best;
        if (winner != null && readOnly) {
            return winner;
        }

        return null;
    }

    public final String shellQuote$app(String value) {
        return x53.n("'", os5.c0(value, "'", "'\\''"), "'");
    }

    private final String cleanPath(String value) {
        /* Only absolute paths without NULs and without '.' or '..'
              components are accepted. */
        if (!hs5.A0(value, '/') || hs5.i0(value, '\u0000')) return null;

        Iterable segments = hs5.z0(value, new char[]{}, 0, 6);

        Collection nonEmptySegments = new ArrayList();

        for (Object segment : segments) {
            if (((String) segment).length() > 0) nonEmptySegments.add(segment);
        }

        List components = (List)nonEmptySegments;
        Iterator componentIterator = components.iterator();

        String component;
        do {
            if (!componentIterator.hasNext()) {
                String joined = th0.R0((Iterable)components, "/", null, null, null, 62);

                return "/" + joined;
            }
            component = (String)componentIterator.next();
        } while (!vu2.u(component, ".") && !vu2.u(component, ".."));

        return null;
    }

    private final String toFlag(boolean flag) {
        return flag ? "1" : "0";
    }

    private final String toUtf8(ByteArrayOutputStream stream) {
        byte[] bytes = stream.toByteArray();
        Charset charset = ee0.a;
        return new String(bytes, charset);
    }

    private final String unescapeMountField(String value) {
        return RootShellKt.OCTAL_ESCAPE.d(new qa4((byte) 18), value);
    }

    public static final vg6 feedProcessInput(Process process, byte[] input) {
        try {
            OutputStream stdin = process.getOutputStream();
            try {
                stdin.write(input);
            } catch (Throwable failure) {
                ig2.n(stdin, failure);
                throw failure;
            }

            ig2.n(stdin, null);
        } catch (Throwable ignored) {}

        return vg6.a;
    }

    public static final CharSequence octalEscapeToChar(fg3 match) {
        String digits = (String) ((gg3) ((ig3) match).a()).get(1);
        uu2.j(8);

        return String.valueOf((char)Integer.parseInt(digits, 8));
    }


    public static final vg6 drainToLimit(InputStream input, int cap, ByteArrayOutputStream sink) {
        // Reads to the end of the stream but keeps at most cap bytes.
        try {
            byte[] buffer = new byte[RootShellKt.BUFFER_SIZE];
            for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                int remaining = cap - sink.size();
                if (remaining > 0) {
                    sink.write(buffer, 0, Math.min(read, remaining));
                }
            }
        } catch (Throwable ignored) {}

        return vg6.a;
    }

    private static final String trimLine(String value) {
        return hs5.I0(value).toString();
    }

    public static final class ChangeRun {
        private final Set<Integer> succeeded;
        private final boolean completed;

        public ChangeRun(Set<Integer> succeeded, boolean completed) {
            this.succeeded = succeeded;
            this.completed = completed;
        }

        public final boolean getCompleted() {
            return this.completed;
        }

        public final Set<Integer> getSucceeded() {
            return this.succeeded;
        }
    }

    public static final class ShellResult {
        public static final int $stable = 0;
        private final Integer exitCode;
        private final String output;
        private final String errors;

        public ShellResult(Integer exitCode, String output, String errors) {
            this.exitCode = exitCode;
            this.output = output;
            this.errors = errors;
        }

        public final Integer getExitCode() {
            return this.exitCode;
        }

        public final String getOutput() {
            return this.output;
        }

        public final String getErrors() {
            return this.errors;
        }

        public final boolean getCompleted() {
            Integer exitCode = this.exitCode;

            return exitCode != null && exitCode.intValue() == 0;
        }
    }

    public static final class Change {
        private final String condition;
        private final List<String> touchedPaths;

        public final String getCondition() {
            return this.condition;
        }

        public final List<String> getTouchedPaths() {
            return this.touchedPaths;
        }

        public Change(String condition, List<String> touchedPaths) {
            this.condition = condition;
            this.touchedPaths = touchedPaths;
        }
    }
}
