#!/usr/bin/perl
# aapt2's <macro name="x">value</macro> / "@macro/x" (used by material >= 1.7) is unknown to aapt v1:
# inline each macro's value where it is used, then drop the <macro> elements.
use strict; use warnings; use File::Find;
my $res = shift or die "usage: $0 <res dir>\n";
my (%macro, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (grep { m{/values[^/]*/} } @files) {
  open my $fh, '<', $f or die; local $/; my $t = <$fh>; close $fh;
  while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
}
exit 0 unless %macro;
for my $f (@files) {
  open my $fh, '<', $f or die; local $/; my $t = <$fh>; close $fh;
  my $o = $t;
  $t =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gms;
  for (1..5) { last unless $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w; }
}
