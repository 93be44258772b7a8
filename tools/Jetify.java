import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Rewrites android.support.* references to androidx.* in AARs/JARs, as AGP's
 * android.enableJetifier=true does. Run as a single-file source program:
 *   java -cp <jetifier-processor and its dependencies> Jetify.java in1.aar out1.aar [in2 out2 ...]
 */
public class Jetify {
    public static void main(String[] args) {
        if (args.length == 0 || args.length % 2 != 0) {
            throw new IllegalArgumentException("usage: Jetify in1 out1 [in2 out2 ...]");
        }
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                /* reversedMode */ false,
                /* rewritingSupportLib */ false,
                /* useFallbackIfTypeIsMissing */ true,
                /* allowAmbiguousPackages */ false,
                /* stripSignatures */ true,
                /* dataBindingVersion */ null);
        processor.transform2(mappings, /* copyUnmodifiedLibsAlso */ true, /* skipLibsWithAndroidXReferences */ false);
    }
}
