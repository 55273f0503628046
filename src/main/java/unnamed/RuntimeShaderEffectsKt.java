/*
 * Builds Android RenderEffects from a RuntimeShader. buildShaderEffect lets a caller fill a
 * UniformCollector and obtains a shared sampler holding the shader. Under the sampler's lock it
 * resets uniforms left from earlier builds, applies the new ones, and calls
 * createRuntimeShaderEffect. That method picks the uniform name that receives prior content and
 * chains the non-null input effects ahead of the shader. Failures other than ShaderEffectException
 * are wrapped in one with a fixed message.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class RuntimeShaderEffectsKt {
    /**
     * Lazily produced value that is bound as the Shader of every recorded input slot once a build
     * finishes.
     */
    public static final LazyValue uniformRegistry;

    static {
        FactoryDispatcher factory = new FactoryDispatcher((byte) 3);
        uniformRegistry = new LazyValue(factory);
    }

    public static final RenderEffect createRuntimeShaderEffect(RuntimeShader shader, String[] shaderNames, RenderEffect[] inputs) {
        int length = shaderNames.length;
        Object chained = null;
        // shaderNames must be non-empty and at least as long as inputs. Each failure is reported
        // through Checks with a message naming the rule.
        if(length != 0) {
            if(shaderNames.length >= inputs.length) {
                // index of the first missing input, or -1 when every input is present
                int inputCount = inputs.length;
                int missing = 0;
                while(true) {
                    if(missing >= inputCount) {
                        missing = -1;
                        break;
                    }
                    if(inputs[missing] == null) {
                        break;
                    }
                    missing++;
                }

                String shaderName;
                // The name at the first null input's index is used. When that index has no name,
                // or no input is null, the last name is used. For example, names [a, b, c] with
                // inputs [e0, null] give b, and inputs [e0, e1] give c.
                if(missing >= 0) {
                    shaderName = (String) ArrayUtils.getOrNull(missing, shaderNames);
                    if(shaderName == null) {
                        shaderName = (String) ArrayUtils.last(shaderNames);
                    }
                }
                else {
                    shaderName = (String) ArrayUtils.last(shaderNames);
                }

                try {
                    Iterator iterator = ArrayUtils.filterNotNull(inputs).iterator();
                    if(iterator.hasNext()) {
                        chained = iterator.next();
                        // Each later input becomes the outer effect, so [e0, e1, e2] gives
                        // chain(e2, chain(e1, e0)), and e0 is applied first.
                        while(iterator.hasNext()) {
                            chained = RenderEffect.createChainEffect((RenderEffect) iterator.next(), (RenderEffect) chained);
                        }
                    }

                    RenderEffect inputEffect = (RenderEffect) chained;
                    RenderEffect shaderEffect = RenderEffect.createRuntimeShaderEffect(shader, shaderName);
                    // The shader is chained as the outer effect, so it runs on the result of the
                    // inputs.
                    if(inputEffect != null) {
                        return RenderEffect.createChainEffect(shaderEffect, inputEffect);
                    }

                    return shaderEffect;
                }
                catch(ShaderEffectException e) {
                    throw e;
                }
                catch(RuntimeException e) {
                    throw new ShaderEffectException("Unable to construct a runtime shader render effect", e);
                }
            }

            Checks.failArgument(StringFormatter.concat(shaderNames.length, inputs.length, "shaderNames (", ") must be >= inputs (", ")"));
            return null;
        }

        Checks.failRequirement("shaderNames must contain at least one shader uniform name");
        return null;
    }

    public static final RenderEffect buildShaderEffect(ShaderSource source, String[] shaderNames, RenderEffect[] inputs, UnaryFunction fn) {
        UniformCollector uniforms = new UniformCollector();
        // The caller's function fills the collector before the shader is touched, so a throwing
        // callback leaves the shader's uniforms as they were.
        fn.invoke(uniforms);
        CircleSampler sampler;
        try {
            sampler = source.obtain();
        }
        catch(ShaderEffectException e) {
            throw e;
        }
        catch(RuntimeException e) {
            throw new ShaderEffectException("Unable to construct a runtime shader render effect", e);
        }

        RenderEffect effect;
        // The sampler and its shader are shared between builds, so its lock keeps one build's
        // uniforms from mixing with another's.
        synchronized(sampler) {
            // zero float uniforms set earlier but not supplied this time
            for(Map.Entry entry : (Set<Map.Entry>) ((HashMap) sampler.floatUniformSizes).entrySet()) {
                String key = (String) entry.getKey();
                // The recorded length sizes the zero array, so a uniform last set with 3 floats is
                // reset with new float[3].
                int size = ((Number) entry.getValue()).intValue();
                if(!uniforms.floatUniforms.containsKey(key)) {
                    ((RuntimeShader) sampler.shader).setFloatUniform(key, new float[size]);
                }
            }

            Iterator colorNames = ((HashSet) sampler.colorUniformNames).iterator();
            while(colorNames.hasNext()) {
                String name = (String) colorNames.next();
                if(!uniforms.colorUniforms.containsKey(name)) {
                    // Color uniforms set before but absent now are reset through ShaderCompat
                    // rather than left at their old value.
                    ShaderCompat.resetColorUniform((RuntimeShader) sampler.shader, name);
                }
            }

            // Sizes and names are recorded so the next build can reset whatever it does not
            // supply.
            for(Map.Entry entry : (Set<Map.Entry>) uniforms.floatUniforms.entrySet()) {
                String key = (String) entry.getKey();
                float[] value = (float[]) entry.getValue();
                ((RuntimeShader) sampler.shader).setFloatUniform(key, value);
                ((HashMap) sampler.floatUniformSizes).put(key, value.length);
            }

            for(Map.Entry entry : (Set<Map.Entry>) uniforms.colorUniforms.entrySet()) {
                String key = (String) entry.getKey();
                Color value = (Color) entry.getValue();
                ((RuntimeShader) sampler.shader).setColorUniform(key, value);
                ((HashSet) sampler.colorUniformNames).add(key);
            }

            // Input names are only ever added, so the finally block below rebinds every input ever
            // set on this sampler.
            for(Map.Entry entry : (Set<Map.Entry>) uniforms.shaderInputs.entrySet()) {
                String key = (String) entry.getKey();
                Shader value = (Shader) entry.getValue();
                ((RuntimeShader) sampler.shader).setInputShader(key, value);
                ((HashSet) sampler.shaderInputNames).add(key);
            }

            // The finally block runs even when construction throws, so no caller-supplied shader
            // stays bound to the shared shader afterwards.
            try {
                effect = RuntimeShaderEffectsKt.createRuntimeShaderEffect((RuntimeShader) sampler.shader, shaderNames, inputs);
            }
            finally {
                // point every input shader back at the shared placeholder shader
                Iterator inputNames = ((HashSet) sampler.shaderInputNames).iterator();
                while(inputNames.hasNext()) {
                    String name = (String) inputNames.next();
                    ((RuntimeShader) sampler.shader).setInputShader(name, (Shader) uniformRegistry.getValue());
                }
            }
        }

        return effect;
    }
}
