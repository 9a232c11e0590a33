/*
 * Checks that an EMdFOutput on the KSTDOUT stream writes to the process's native standard output:
 * printNewline writes one newline, and the test expects exactly that text back from NativeOut.run.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConstantsTest {
  static {
    System.loadLibrary("quabevel");
  }

  static void printNewline() {
    EMdFOutput out = new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, 2);
    out.newline();
    out.delete();
  }

  @Test
  void outputWritesToTheNativeStream() throws Exception {
    assertEquals("\n", NativeOut.run(ConstantsTest.class, "printNewline"));
  }
}
