package quabevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Runs a static no-argument method of a test class in a child JVM and returns what it wrote to
 * the native standard output (KSTDOUT), which a test cannot read in its own process.
 */
final class NativeOut {
  private NativeOut() {
  }

  static String run(Class<?> cls, String method) throws Exception {
    String java = System.getProperty("java.home") + "/bin/java";
    Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
        "-Djava.library.path=" + System.getProperty("java.library.path"), NativeOut.class.getName(),
        cls.getName(), method).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (InputStream in = p.getInputStream()) {
      in.transferTo(bytes);
    }
    if (p.waitFor() != 0) throw new IllegalStateException(cls.getName() + "." + method + " failed in the child JVM");
    return bytes.toString(StandardCharsets.UTF_8);
  }

  /** Parses xml, which must be valid against the DTD it holds. */
  static Document validXML(String xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setValidating(true);
    DocumentBuilder b = f.newDocumentBuilder();
    b.setErrorHandler(new DefaultHandler() {
      @Override
      public void error(SAXParseException e) throws SAXParseException {
        throw e;
      }
    });
    return b.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  public static void main(String[] args) throws Exception {
    System.loadLibrary("quabevel");
    Method m = Class.forName(args[0]).getDeclaredMethod(args[1]);
    m.setAccessible(true);
    m.invoke(null);
  }
}
