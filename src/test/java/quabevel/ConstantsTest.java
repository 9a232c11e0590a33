package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConstantsTest {
  static {
    System.loadLibrary("quabevel");
  }

  @Test
  void versionPartsAgreeWithTheVersionString() {
    assertEquals(quabevelConstants.EMDROS_VERSION_MAJOR + "." + quabevelConstants.EMDROS_VERSION_MINOR + "." + quabevelConstants.EMDROS_VERSION_RELEASE, quabevelConstants.EMDROS_VERSION);
  }
}
