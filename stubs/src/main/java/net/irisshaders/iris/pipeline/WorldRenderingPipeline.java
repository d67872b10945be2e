// Stand-in for Iris's WorldRenderingPipeline (not the real class).
package net.irisshaders.iris.pipeline;

public interface WorldRenderingPipeline {
}
