package de.dalbevik.needafile.remote;

// Failures the user can resolve with a trust decision.
public interface NeedsTrustDecision {}
