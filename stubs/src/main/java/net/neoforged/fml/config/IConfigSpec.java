// Stand-in for FML's IConfigSpec: checks, corrects and receives the data of a loaded config file.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.*;

public interface IConfigSpec {
    void acceptConfig(ILoadedConfig config);

    boolean isCorrect(UnmodifiableCommentedConfig config);

    void correct(CommentedConfig config);

    interface ILoadedConfig {
        CommentedConfig config();
    }
}
