package jp.quadevex.jlogtest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import nu.xom.Document;
import nu.xom.Serializer;

/**
 * Records the logs of one test method from both sources between start and stop, then writes them
 * to the file named by the class and the method.
 */
public class RecordMode implements IOperationMode {
    private final String pathToDir;

    private final File file;

    private final LogTestCase testCase;

    private final IMessageOutputter outputter;

    public RecordMode(String pathToDir, Class<?> clazz, String method,
                      IMessageOutputter outputter) {
        this.pathToDir = pathToDir;
        this.file = getFile(pathToDir, clazz, method);
        this.testCase = new LogTestCase(clazz.getName(), method);
        this.outputter = outputter;
    }

    /**
     * The file that records the given test method; PlayMode reads the same one.
     */
    static File getFile(String pathToDir, Class<?> clazz, String method) {
        // For example, OperationModeTest and run give
        // "jp.quadevex.jlogtest.OperationModeTest.run.xml" inside pathToDir.
        return new File(pathToDir, clazz.getName() + "." + method + ".xml");
    }

    public void addTarget(TargetSequence tSeq) {
        this.testCase.addSequence(tSeq);
    }

    public void start() {
        // Both sources feed the same test case, which keeps only the entries its sequences target.
        JclReceiver.setLogger(this.testCase);
        LoggerFactory.setLogger(this.testCase);
    }

    public void stop() throws IOException {
        // Both sources are detached before writing, so logging done while saving is not recorded.
        JclReceiver.setLogger(null);
        LoggerFactory.reset();

        // The directory may not exist yet; its result is not checked, and if it still fails to
        // exist the stream below throws.
        new File(this.pathToDir).mkdirs();
        OutputStream out = new FileOutputStream(this.file);
        try {
            new Serializer(out, "UTF-8").write(new Document(this.testCase.asXml()));
        } finally {
            // Closed even when serializing throws.
            out.close();
        }

        // The path is printed first, then every recorded entry, sequence by sequence.
        this.outputter.output(this.file.getPath());
        for (ILog[] logs : this.testCase.getLogs().values()) {
            for (ILog log : logs) {
                this.outputter.output(log.asOutputString());
            }
        }
    }
}
