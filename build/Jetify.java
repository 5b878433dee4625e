// Rewrites an AAR built on the old Android support library to androidx, with the served jetifier-processor.
// Run by build/resources.sh: java -cp <jetifier jars> build/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Builds a processor from the jetifier's default config; the positional flags and the
        // trailing null are passed to createProcessor3 as they stand.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // Maps args[0] (input AAR) to args[1] (output AAR) in a single-entry set; with fewer than
        // two arguments this line throws ArrayIndexOutOfBoundsException after the processor is
        // already built.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
