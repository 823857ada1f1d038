/**
 * Runs the Sandbox setup routine named by the first argument, e.g. addDateValidation.
 */
public class Setup
{
  public static void main(String[] args) throws Exception
  {
    Sandbox.class.getMethod(args[0]).invoke(null);
  }
}
