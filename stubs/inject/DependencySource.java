// Stand-in for Firebase's deferred component provider: get() is null until the component is there.
package inject;

public interface DependencySource {
    Object get();
}
