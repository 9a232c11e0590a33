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

  @Test
  void versionPartsAgreeWithTheVersionString() {
    assertEquals(quabevelConstants.EMDROS_VERSION_MAJOR + "." + quabevelConstants.EMDROS_VERSION_MINOR + "." + quabevelConstants.EMDROS_VERSION_RELEASE, quabevelConstants.EMDROS_VERSION);
  }
}
