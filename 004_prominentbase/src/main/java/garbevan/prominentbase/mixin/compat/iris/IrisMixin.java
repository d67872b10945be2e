/*
 * Rewrites the NamespacedId argument of Iris's PipelineManager.preparePipeline. Some ids in the
 * prominent namespace are handed on as DimensionId.END or DimensionId.NETHER, so the pipeline is
 * prepared as for those dimensions. Every other id passes through unchanged.
 */
package garbevan.prominentbase.mixin.compat.iris;

import net.irisshaders.iris.pipeline.PipelineManager;
import net.irisshaders.iris.shaderpack.DimensionId;
import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(PipelineManager.class)
public class IrisMixin {

	@ModifyVariable(
			method = "preparePipeline",
			at = @At("HEAD"),
			argsOnly = true
	)
	private NamespacedId prominentbase$spoofPipelineDimension(NamespacedId dimensionId) {
		// Null passes through untouched, because the checks below call methods on the id.
		if (dimensionId == null) {
			return null;
		}

		if (!"prominent".equals(dimensionId.getNamespace())) {
			return dimensionId;
		}

		String path = dimensionId.getName();
		// For example, prominent:mythic_challenge_3 and prominent:unholy_prison both become END.
		// This check runs before the vaaz_assault one.
		if (path.startsWith("mythic_challenge_") || "unholy_prison".equals(path)) {
			return DimensionId.END;
		}

		// Matches the exact path vaaz_assault and any path with the prefix vaaz_assault_i_, such
		// as vaaz_assault_i_2. A path like vaaz_assault_ii fails both tests and is returned
		// unchanged.
		if ("vaaz_assault".equals(path) || path.startsWith("vaaz_assault_i_")) {
			return DimensionId.NETHER;
		}

		return dimensionId;
	}
}
