// Stand-in for the library's data source type (outside code) that DataCallback is told of.
package unnamed;

public interface DataSource {
}
