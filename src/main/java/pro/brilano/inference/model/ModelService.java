package pro.brilano.inference.model;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.model.DownloadInfo;
import pro.brilano.inference.api.model.ModelFile;
import pro.brilano.inference.api.model.ModelRepository;
import pro.brilano.inference.api.model.RepositoryFile;
import pro.brilano.inference.api.model.RepositoryListing;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.storage.Directories;
import pro.brilano.inference.storage.Names;

@ApplicationScoped
public class ModelService
{

  /**
   * Revision downloaded when none is given.
   */
  private static final String DEFAULT_REVISION = "main";

  private Configuration configuration;

  private ModelDownloader downloader;

  private HuggingFaceTree tree;



  @Inject
  public ModelService(final Configuration configuration, final ModelDownloader downloader, final HuggingFaceTree tree)
  {
    this.configuration = configuration;
    this.downloader = downloader;
    this.tree = tree;
  }



  /**
   * @param account
   *          the namespace, validated.
   * @param repository
   *          the repository name, validated.
   * @param path
   *          the relative path of the model file, validated.
   * @param content
   *          the uploaded bytes; this temporary file is consumed.
   * @return the stored file.
   */
  public ModelFile store(final String account, final String repository, final String path,
                         final Path content) throws IOException
  {
    Path repositoryDir = repositoryDirectory(account, repository);
    Path target = Names.resolveInside(repositoryDir, Names.relative(path));

    @Nullable Path parent = target.getParent();

    // A path with a single segment still has the repository directory as its parent; the check
    // only guards against a path with no parent at all.
    if (parent != null)
    {
      Files.createDirectories(parent);
    }

    // A move rather than a copy, so the upload is consumed and no temporary copy is left behind.
    Files.move(content, target, StandardCopyOption.REPLACE_EXISTING);

    return describe(repositoryDir, target);
  }



  /**
   * @return every stored repository, grouped by account.
   */
  public List<@NonNull ModelRepository> list() throws IOException
  {
    List<@NonNull ModelRepository> result = new ArrayList<>();

    for (Path accountDir : Directories.childDirectories(configuration.models()))
    {
      for (Path repositoryDir : Directories.childDirectories(accountDir))
      {
        List<@NonNull ModelFile> files = new ArrayList<>();
        // Sum of the file sizes in the repository; for files of 3 and 5 bytes this gives 8.
        long sizeBytes = 0L;

        for (Path file : Directories.filesUnder(repositoryDir))
        {
          ModelFile described = describe(repositoryDir, file);
          sizeBytes = sizeBytes + described.sizeBytes();
          files.add(described);
        }

        result.add(new ModelRepository(accountDir.getFileName()
          .toString(), repositoryDir.getFileName()
          .toString(), sizeBytes, files));
      }
    }

    return result;
  }



  /**
   * Removes one file, or a whole repository when no path is given.
   *
   * @return {@code false} when nothing was stored there.
   */
  public Boolean remove(final String account, final String repository, final @Nullable String path) throws IOException
  {
    Path repositoryDir = repositoryDirectory(account, repository);

    // A null or blank path means the whole repository.
    if (path == null || path.isBlank())
    {
      if (!Files.isDirectory(repositoryDir))
      {
        return false;
      }
      Directories.deleteRecursively(repositoryDir);
      // Removes account directories left empty, stopping at the models root.
      deleteEmptyParents(repositoryDir);
      return true;
    }

    Path target = Names.resolveInside(repositoryDir, Names.relative(path));

    // A directory given as the path is reported as not stored and is never deleted.
    if (!Files.isRegularFile(target))
    {
      return false;
    }

    Files.delete(target);
    deleteEmptyParents(target);
    return true;
  }



  /**
   * Starts downloading the given files from a Hugging Face repository.
   *
   * @param revision
   *          the branch, tag or commit, defaulting to {@code main}.
   * @param token
   *          an override for the configured application token; may be {@code null}.
   * @return the submitted transfers with their initial progress.
   */
  public List<@NonNull DownloadInfo> download(final String account, final String repository,
                                              final List<@NonNull String> paths, final @Nullable String revision,
                                              final @Nullable String token)
  {
    // A blank revision falls back to main, the same as a null one.
    String rev = (revision == null || revision.isBlank()) ? DEFAULT_REVISION : revision;
    String owner = Names.segment(account);
    String name = Names.segment(repository);
    @Nullable String credential = tokenOrConfigured(token);

    List<@NonNull DownloadInfo> submitted = new ArrayList<>();

    // Files are submitted in order; if one submission fails, the ones already submitted still go
    // ahead, but their infos are not returned.
    for (String path : paths)
    {
      submitted.add(downloader.submit(owner, name, Names.relative(path), rev, credential));
    }

    return submitted;
  }



  /**
   * Lists the full file tree of a Hugging Face repository, marking what is already stored locally.
   *
   * @param source
   *          {@code account/repository}.
   * @param revision
   *          the branch, tag or commit.
   */
  public RepositoryListing browse(final String source, final @Nullable String revision,
                                  final @Nullable String token) throws IOException,
                                                                InterruptedException
  {
    var reference = HuggingFaceReference.parse(source, revision);
    @Nullable String credential = tokenOrConfigured(token);
    // Stored paths use forward slashes so they can be matched directly against remote tree paths.
    Set<@NonNull String> downloaded = localPaths(reference.account(), reference.repository());

    List<@NonNull RepositoryFile> files = new ArrayList<>();

    for (HuggingFaceTree.Entry entry : tree.list(reference, credential))
    {
      files.add(new RepositoryFile(entry.path(), entry.sizeBytes(), entry.sha256(), downloaded.contains(entry.path())));
    }

    return new RepositoryListing(reference.account(), reference.repository(), reference.revision(), files);
  }



  /**
   * The tracked transfers, or a single one when identified.
   */
  public List<@NonNull DownloadInfo> downloads(final @Nullable String id)
  {
    if (id == null || id.isBlank())
    {
      return downloader.list();
    }

    // A single identified transfer is still returned as a one-element list.
    return List.of(downloader.get(id));
  }



  /**
   * Cancels a running transfer.
   *
   * @return its state once cancelled.
   */
  public DownloadInfo cancelDownload(final String id)
  {
    return downloader.cancel(id);
  }



  /**
   * Forgets the terminated transfers.
   *
   * @return how many were removed.
   */
  public Integer forgetFinishedDownloads()
  {
    return downloader.forget();
  }



  /**
   * A non-blank token given by the caller wins; otherwise the configured token is used, which may
   * be null.
   */
  private @Nullable String tokenOrConfigured(final @Nullable String token)
  {
    if (token != null && !token.isBlank())
    {
      return token;
    }

    return configuration.huggingFaceToken();
  }



  /**
   * The repository paths already present on disk, for marking them in a {@link #browse listing}.
   */
  private Set<@NonNull String> localPaths(final String account, final String repository) throws IOException
  {
    Path repositoryDir = repositoryDirectory(account, repository);
    Set<@NonNull String> paths = new HashSet<>();

    for (Path file : Directories.filesUnder(repositoryDir))
    {
      paths.add(repositoryDir.relativize(file)
        .toString()
        .replace(File.separator, "/"));
    }

    return paths;
  }



  private void deleteEmptyParents(final Path path) throws IOException
  {
    @Nullable Path parent = path.getParent();

    if (parent != null)
    {
      Directories.deleteEmptyParents(parent, configuration.models());
    }
  }



  /**
   * Each name is validated as one path segment, so neither name can escape the models root.
   */
  private Path repositoryDirectory(final String account, final String repository)
  {
    return configuration.models()
      .resolve(Names.segment(account))
      .resolve(Names.segment(repository));
  }



  /**
   * The modification time is truncated to milliseconds.
   */
  private ModelFile describe(final Path repositoryDir, final Path file) throws IOException
  {
    return new ModelFile(repositoryDir.relativize(file)
      .toString()
      .replace(File.separator, "/"), Files.size(file), Instant.ofEpochMilli(Files.getLastModifiedTime(file)
        .toMillis()));
  }



  /**
   * No-argument constructor needed so that the client proxy can subclass this class; it leaves
   * every field null.
   */
  public ModelService()
  {
  }
}
