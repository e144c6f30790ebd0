import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites an AAR built on com.android.support to androidx with jetifier's default config.
 * Usage: java -cp JETIFIER_CLASSPATH build/Jetify.java IN.aar OUT.aar
 */
public class Jetify {
    public static void main(String[] args) {
        // The arguments after the config are jetifier's defaults: not reversed, not rewriting the
        // support library itself, falling back where a type is missing, no ambiguous packages,
        // signatures kept, no data binding.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
