package jp.quadevex.jlogtest;

import static org.junit.Assert.assertEquals;

import java.io.File;

import nu.xom.Builder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Records and plays the commons-logging calls of the code under test.
 */
public class JclReceiverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        DIContainer.reset();
    }

    @Test
    public void recordsAndPlaysOnlyTheTargetedLevel() throws Exception {
        String dir = this.folder.getRoot().getPath();
        TargetSequence target = new TargetSequence("jcl");
        target.add(new JclLogType(JclReceiverTest.class, JclLogLevel.INFO));
        Log log = LogFactory.getLog(JclReceiverTest.class);

        IOperationMode record = DIContainer.getOperationFactory()
            .createRecordMode(dir, JclReceiverTest.class, "run");
        record.addTarget(target);
        record.start();
        log.debug("untargeted");
        log.info("shown");
        record.stop();

        File[] files = this.folder.getRoot().listFiles();
        assertEquals("<logSequences class=\"" + JclReceiverTest.class.getName()
                     + "\" method=\"run\"><sequence name=\"jcl\"><jcllog class=\""
                     + JclReceiverTest.class.getName() + "\" level=\"INFO\">shown</jcllog>"
                     + "</sequence></logSequences>",
                     new Builder().build(files[0]).getRootElement().toXML());

        IOperationMode play = DIContainer.getOperationFactory()
            .createPlayMode(dir, JclReceiverTest.class, "run");
        play.addTarget(target);
        play.start();
        log.debug("untargeted");
        log.info("shown");
        play.stop();
    }
}
