package unnamed;

/** Controls a handle: releases it, or refreshes it. */
public interface HandleController {
    void release();

    void refresh();
}
