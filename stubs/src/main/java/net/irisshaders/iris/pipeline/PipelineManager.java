// Stand-in for Iris's PipelineManager (not the real class): one pipeline per dimension, made on
// first use.
package net.irisshaders.iris.pipeline;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;

public class PipelineManager {
    private final Function<NamespacedId, WorldRenderingPipeline> pipelineFactory;
    private final Map<NamespacedId, WorldRenderingPipeline> pipelinesPerDimension = new HashMap<>();

    public PipelineManager(Function<NamespacedId, WorldRenderingPipeline> pipelineFactory) {
        this.pipelineFactory = pipelineFactory;
    }

    public WorldRenderingPipeline preparePipeline(NamespacedId currentDimension) {
        return pipelinesPerDimension.computeIfAbsent(currentDimension, pipelineFactory);
    }
}
