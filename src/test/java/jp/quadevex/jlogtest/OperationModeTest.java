/*
 * Drives RecordMode and PlayMode end to end through the operation factory. Record writes a file
 * into a temporary folder, and play reads it back and checks a later run against it. The helpers
 * record texts through logger first into sequence a, and build an unstarted play mode with a
 * chosen sequence name.
 */
package jp.quadevex.jlogtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;

import nu.xom.Builder;
import nu.xom.ParsingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Records and plays runs through the operation factory, as a caller does.
 */
public class OperationModeTest {
    /**
     * JUnit gives each test a new empty folder and deletes it afterwards, so listFiles sees only
     * what that test wrote.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs after every test, even a failing one, so each test starts from a reset DIContainer.
     */
    @After
    public void tearDown() {
        DIContainer.reset();
    }

    @Test
    public void recordWritesEachSequenceInOrderWithoutUntargetedLoggers() throws Exception {
        File dir = new File(this.folder.getRoot(), "logs");
        IOperationMode mode = DIContainer.getOperationFactory()
            .createRecordMode(dir.getPath(), OperationModeTest.class, "run");
        TargetSequence a = new TargetSequence("a");
        a.add("first");
        TargetSequence b = new TargetSequence("b");
        b.add("second");
        // b is added before a, yet the expected XML lists sequence a first, so the written order
        // does not follow the order of addTarget.
        mode.addTarget(b);
        mode.addTarget(a);
        mode.start();
        LoggerFactory.getLogger("first").out("one");
        LoggerFactory.getLogger("other").out("untargeted");
        LoggerFactory.getLogger("second").out("two");
        LoggerFactory.getLogger("first").out("three");
        mode.stop();

        // The logs folder did not exist before; stop creates it and writes exactly one file,
        // without the line from logger other.
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertEquals("<logSequences class=\"" + OperationModeTest.class.getName()
                     + "\" method=\"run\"><sequence name=\"a\"><log name=\"first\">one</log>"
                     + "<log name=\"first\">three</log></sequence><sequence name=\"b\">"
                     + "<log name=\"second\">two</log></sequence></logSequences>",
                     new Builder().build(files[0]).getRootElement().toXML());
    }

    @Test
    public void playPassesARunThatLogsTheSame() throws Exception {
        record("one", "two");
        IOperationMode mode = play("a");
        mode.start();
        LoggerFactory.getLogger("first").out("one");
        LoggerFactory.getLogger("other").out("untargeted");
        LoggerFactory.getLogger("first").out("two");
        mode.stop();
    }

    @Test
    public void playFailsOnADifferentExtraOrMissingEntry() throws Exception {
        record("one", "two");
        IOperationMode mode = play("a");
        mode.start();
        try {
            // Checked on the spot: the first recorded entry is one, so other throws at once.
            LoggerFactory.getLogger("first").out("other");
            fail("a different entry passed");
        } catch (LogVerificationException e) {
            assertEquals("expected [first] one but was [first] other", e.getMessage());
        }

        // Each block builds a new mode on the same file, and its start replaces the loggers the
        // previous mode set.
        mode = play("a");
        mode.start();
        LoggerFactory.getLogger("first").out("one");
        LoggerFactory.getLogger("first").out("two");
        try {
            // Both recorded entries are used up, so a third has nothing to match and is reported
            // as expected no entry.
            LoggerFactory.getLogger("first").out("three");
            fail("an extra entry passed");
        } catch (LogVerificationException e) {
            assertEquals("expected no entry but was [first] three", e.getMessage());
        }

        mode = play("a");
        mode.start();
        LoggerFactory.getLogger("first").out("one");
        try {
            // A missing entry only shows at stop, when two is still unmatched.
            mode.stop();
            fail("a missing entry passed");
        } catch (LogVerificationException e) {
            assertEquals("expected [first] two but was no entry", e.getMessage());
        }
    }

    @Test
    public void playFailsAtStartWhenSequenceNamesDiffer() throws Exception {
        record("one");
        // The file holds sequence a but this mode targets b, so start compares the names before
        // any logging and throws.
        IOperationMode mode = play("b");
        try {
            mode.start();
            fail("other sequence names passed");
        } catch (SequencesNotMatchException e) {
            assertEquals(Collections.singleton("b"), e.getAddedSequences());
            assertEquals(Collections.singleton("a"), e.getRemovedSequences());
        }
    }

    @Test
    public void playFailsOnAMissingOrMalformedFile() throws Exception {
        try {
            // Nothing is recorded yet, and PlayMode reads the file in its constructor, so play
            // itself throws IOException.
            play("a");
            fail("a missing file passed");
        } catch (IOException e) {
        }

        File file = record("one");
        // The first string is not well-formed XML. The second parses, but its level LOUD is
        // expected to fail when the jcllog element is read.
        String[] malformed = {"<logSequences class=\"c\" method=\"run\"><sequence name=\"a\">",
                              "<logSequences class=\"c\" method=\"run\"><sequence name=\"a\">"
                              + "<jcllog class=\"c\" level=\"LOUD\">one</jcllog></sequence>"
                              + "</logSequences>"};
        for (String content : malformed) {
            Writer writer = new FileWriter(file);
            writer.write(content);
            writer.close();
            try {
                play("a");
                fail("a malformed file passed: " + content);
            } catch (ParsingException e) {
            }
        }
    }

    @Test
    public void commonsLoggingCallsOfTheTargetedLevelAreRecordedAndPlayed() throws Exception {
        String dir = this.folder.getRoot().getPath();
        TargetSequence target = new TargetSequence("jcl");
        // Only INFO of this class is targeted, so the debug calls are left out of both record and
        // play.
        target.add(new JclLogType(OperationModeTest.class, JclLogLevel.INFO));
        Log log = LogFactory.getLog(OperationModeTest.class);

        IOperationMode record = DIContainer.getOperationFactory()
            .createRecordMode(dir, OperationModeTest.class, "run");
        record.addTarget(target);
        record.start();
        log.debug("untargeted");
        log.info("shown");
        record.stop();

        File[] files = this.folder.getRoot().listFiles();
        assertEquals("<logSequences class=\"" + OperationModeTest.class.getName()
                     + "\" method=\"run\"><sequence name=\"jcl\"><jcllog class=\""
                     + OperationModeTest.class.getName() + "\" level=\"INFO\">shown</jcllog>"
                     + "</sequence></logSequences>",
                     new Builder().build(files[0]).getRootElement().toXML());

        IOperationMode play = DIContainer.getOperationFactory()
            .createPlayMode(dir, OperationModeTest.class, "run");
        // Reusing the same target makes play check exactly the entries that record kept.
        play.addTarget(target);
        play.start();
        log.debug("untargeted");
        log.info("shown");
        play.stop();
    }

    /**
     * Records each text through logger first into sequence a and returns the one file in the
     * folder.
     */
    private File record(String... texts) throws Exception {
        IOperationMode mode = DIContainer.getOperationFactory()
            .createRecordMode(this.folder.getRoot().getPath(), OperationModeTest.class, "run");
        TargetSequence a = new TargetSequence("a");
        a.add("first");
        mode.addTarget(a);
        mode.start();
        for (String text : texts) {
            LoggerFactory.getLogger("first").out(text);
        }
        mode.stop();
        return this.folder.getRoot().listFiles()[0];
    }

    /**
     * Builds but does not start the mode, so a test can start it itself or catch failures raised
     * by construction.
     */
    private IOperationMode play(String name) throws Exception {
        IOperationMode mode = DIContainer.getOperationFactory()
            .createPlayMode(this.folder.getRoot().getPath(), OperationModeTest.class, "run");
        TargetSequence target = new TargetSequence(name);
        target.add("first");
        mode.addTarget(target);
        return mode;
    }
}
