// Stand-in for the Facebook SDK's on-device model manager. The SDK downloads its models from its
// servers; here none is downloaded, so a task has no model (and predict answers null) until one is
// loaded with load().
package models;

import java.util.EnumMap;
import java.util.Map;

public final class ModelRunner {
    /** A loaded model: one label per text, or null when it has none. */
    public interface Model {
        String[] run(float[][] dense, String[] texts);
    }

    private static final Map<ModelTask, Model> models = new EnumMap<>(ModelTask.class);

    public static synchronized void load(ModelTask task, Model model) {
        models.put(task, model);
    }

    public static String[] predict(ModelTask task, float[][] dense, String[] texts) {
        Model model;
        synchronized (ModelRunner.class) {
            model = models.get(task);
        }
        return model == null ? null : model.run(dense, texts);
    }
}
