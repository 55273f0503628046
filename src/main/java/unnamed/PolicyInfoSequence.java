/*
 * Wraps an ASN.1 sequence as an array of yi4 elements together with a PolicyConverter that
 * supplies equality and the string form. The constructor converts each element with yi4.d. It
 * keeps the incoming encoding when every conversion returned the same object, and otherwise builds
 * a new dx0 from the converted array. getInstance and getInstanceWithStyle accept an existing
 * instance or anything r1.p accepts; hashCode is computed once from the elements and cached.
 */
package unnamed;

public final class PolicyInfoSequence extends ASN1Base implements l0 {
    public static final rw DEFAULT_STYLE =
            rw.H;

    public boolean hashComputed;
    public int cachedHashCode;
    public yi4[] policies;
    public PolicyConverter converter;
    public dx0 encodedSequence;

    public PolicyInfoSequence(PolicyConverter converter, r1 ASN1EncodableArray) {
        boolean hadNoReplacements = true;
        int min = ASN1EncodableArray.size();
        this.converter = converter;
        this.policies = new yi4[min];
        for (int index = 0; index < min; index++) {
            ASN1Element element = ASN1EncodableArray.q(index);
            yi4 policyInformation = yi4.d(element);
            // This is a reference comparison: a single element that comes back as a different
            // object clears the flag and forces a fresh encoding.
            hadNoReplacements &= policyInformation == element;
            this.policies[index] = policyInformation;
        }
        this.encodedSequence = hadNoReplacements ? (dx0) ASN1EncodableArray.k() : new dx0(this.policies);
    }

    public static PolicyInfoSequence getInstanceWithStyle(PolicyConverter converter, Object obj) {
        if (obj instanceof PolicyInfoSequence) {
            PolicyInfoSequence x500Name = (PolicyInfoSequence) obj;
            // The copy shares the policies array and the encoding with the source but takes the
            // new converter; its hash cache starts empty.
            PolicyInfoSequence x500Name2 = new PolicyInfoSequence();
            x500Name2.converter = converter;
            x500Name2.policies = x500Name.policies;
            x500Name2.encodedSequence = x500Name.encodedSequence;
            return x500Name2;
        } else if (obj != null) {
            return new PolicyInfoSequence(converter, r1.p(obj));
        }
        // Null input yields null in both factories rather than an error.
        return null;
    }

    public static PolicyInfoSequence getInstance(Object obj) {
        if (obj instanceof PolicyInfoSequence) {
            // An existing instance is returned as is, keeping its own converter rather than
            // DEFAULT_STYLE.
            return (PolicyInfoSequence) obj;
        } else if (obj != null) {
            return new PolicyInfoSequence(DEFAULT_STYLE, r1.p(obj));
        }
        return null;
    }

    public PolicyInfoSequence() {
    }

    public final yi4[] getPolicies() {
        // Returns a copy so callers cannot change the stored array.
        return policies.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PolicyInfoSequence || (obj instanceof r1)) {
            ASN1Element obj2 = (ASN1Element) obj;
            n1 derObj = obj2.toASN1Primitive();
            // A matching encoding is accepted first; otherwise the converter decides, and any
            // exception while converting or comparing counts as not equal.
            if (this.encodedSequence.i(derObj)) {
                return true;
            }
            try {
                return this.converter.b(this, getInstance(obj));
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (hashComputed) {
            return cachedHashCode;
        }
        int hash = 0;
        ((ModifierKt) this.converter).getClass();
        yi4[] policyInformations = this.getPolicies();
        int i = 0;
        // XOR makes the hash independent of element order. An element whose c.c has more than one
        // entry contributes all its e() values; otherwise only b() contributes, and a null b()
        // adds nothing.
        while (i != policyInformations.length) {
            yi4 policyInformation = policyInformations[i];
            if (policyInformation.c.c.length > 1) {
                gt[] values = policyInformation.e();
                int j = 0;
                while (j != values.length) {
                    hash = hash ^ Hashing.I(values[j].c.c) ^ RDNUtils.o(values[j].d).hashCode();
                    j++;
                }
            } else {
                gt value = policyInformation.b();
                if (value != null) {
                    hash = hash ^ Hashing.I(value.c.c) ^ RDNUtils.o(value.d).hashCode();
                }
            }
            i++;
        }
        cachedHashCode = hash;
        hashComputed = true;
        return hash;
    }

    @Override
    public final n1 toASN1Primitive() {
        return this.encodedSequence;
    }

    @Override
    public final String toString() {
        return converter.a(this);
    }
}
