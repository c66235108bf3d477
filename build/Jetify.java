import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step: moves the support-library AARs in args[0] to the AndroidX names (classes, layouts,
 * manifest) with the served jetifier-processor, writing them to args[1]. Already done ones are skipped.
 */
public class Jetify {
    public static void main(String[] args) {
        File[] aars = new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"));
        Set<FileMapping> todo = new HashSet<>();
        for (File aar : aars == null ? new File[0] : aars) {
            File out = new File(args[1], aar.getName());
            if (!out.exists()) {
                todo.add(new FileMapping(aar, out));
            }
        }
        if (todo.isEmpty()) {
            return;
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(todo, true, false);
        System.out.println("jetified " + todo.size() + " AARs");
    }
}
