// Build step: the data binding compiler's layout pass, which Gradle runs in an Android build.
// tools/android-build.sh runs it as `java -cp <compiler class path> DataBinding.java <package> <res> <out>`:
// the layouts of <res> lose their <layout>/<data> wrappers into <out>/res, the layout-info files go to
// <out>/layout-info and the abstract *Binding classes to <out>/java; javac's data binding processor
// then writes the rest from the same folders (see the compiler arguments in pom.xml).
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.DataBindingBuilder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DataBinding {
    public static void main(String[] args) throws Exception {
        String pkg = args[0];
        File out = new File(args[2]).getAbsoluteFile();
        File info = new File(out, "layout-info");
        JavaFileWriter writer = new DataBindingBuilder().createJavaFileWriter(new File(out, "java"));

        LayoutXmlProcessor processor = new LayoutXmlProcessor(pkg, writer, file -> file, true);
        processor.processResources(new LayoutXmlProcessor.ResourceInput(false, new File(args[1]).getAbsoluteFile(), new File(out, "res")), false, true);
        processor.writeLayoutInfoFiles(info);

        File log = new File(out, "log");
        log.mkdirs();
        List<File> infoFiles = Arrays.asList(info.listFiles());
        LayoutInfoInput.Args input = new LayoutInfoInput.Args(infoFiles, List.of(), info, List.of(new File(out, "deps")),
                new File(out, "class-log"), log, pkg, false, null, true, false, true);
        new BaseDataBinder(new LayoutInfoInput(input), (layout, module) -> pkg).generateAll(writer);
    }
}
